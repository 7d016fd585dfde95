/*
 * Holds the same five String fields that each ListBean also carries.
 */
package com.welberex.zhunong.bean.my

data class Im(
    val head_image: String,
    val member_id: String,
    val new_level: String,
    val nick_name: String,
    val phone: String
)
