/*
 * Event payload carrying a mutable page number and type string.
 */
package com.welberex.zhunong.utils.event

data class MainEvent(
    var page: Int,
    var type: String,
)
