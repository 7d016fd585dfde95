/*
 * Wraps a Data payload with a message text and an integer status.
 */
package com.welberex.zhunong.bean.my

data class CardBean(
    val data: Data,
    val msg: String,
    val status: Int
)
