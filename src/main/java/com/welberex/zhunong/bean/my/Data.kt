/*
 * Payload carried by CardBean; all five fields are plain Strings.
 */
package com.welberex.zhunong.bean.my

data class Data(
    val desc: String,
    val head_image: String,
    val new_level: String,
    val nick_name: String,
    val qrcode: String
)
