package com.welberex.zhunong.bean

/**
 * Wraps a Data payload together with a msg string and an integer status.
 */
data class PayUserInfoBean(
    val `data`: Data,
    val msg: String,
    val status: Int
)
