/*
 * Wraps a Data payload together with a text message and an integer status.
 */
package com.welberex.zhunong.bean.hb

data class CateClassBean(
    val data: Data,
    val msg: String,
    val status: Int
)
