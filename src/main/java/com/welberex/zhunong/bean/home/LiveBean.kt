/*
 * Wraps one Data value together with a msg string and integer status.
 */
package com.welberex.zhunong.bean.home

data class LiveBean(
    val data: Data,
    val msg: String,
    val status: Int
)
