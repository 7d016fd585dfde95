/*
 * Event payload carrying a page number in a mutable field.
 */
package com.welberex.zhunong.utils.event

data class HomeEvent(
    var page: Int
)
