package com.welberex.zhunong.bean

/**
 * Holds a member_id and min_openid pair, carried as PayUserInfoBean's data field.
 */
data class Data(
    val member_id: String,
    val min_openid: String
)
