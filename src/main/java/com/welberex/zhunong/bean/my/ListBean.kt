/*
 * One DataBean.list entry; team_people_num and both price fields are Strings, needing parsing
 * before arithmetic.
 */
package com.welberex.zhunong.bean.my

data class ListBean(
    val active_value: String,
    val head_image: String,
    val member_id: String,
    val new_level: String,
    val nick_name: String,
    val phone: String,
    val team_people_num: String,
    val self_assistant_price1: String,
    val self_assistant_price2: String
)
