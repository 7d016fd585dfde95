/*
 * DataBean's myself entry; count and both prices are Strings, parse before arithmetic.
 */
package com.welberex.zhunong.bean.my

data class MySelf(
    val self_assistant_price1: String,
    val self_assistant_price2: String,
    val count: String,
    val nick_name: String,
    val head_image: String,
    val new_level: String,
    val active_value: String,
    val phone: String
)
