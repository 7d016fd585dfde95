/*
 * Holds one live entry where every field, counts and ids included, is a String, so numeric use
 * needs parsing.
 */
package com.welberex.zhunong.bean.home

data class Live(
    val encode_live_name: String,
    val encode_nick: String,
    val goods_num: String,
    val head_image: String,
    val like_num: String,
    val live_cover: String,
    val live_id: String,
    val live_name: String,
    val live_room_id: String,
    val live_see_num: String,
    val live_status: String,
    val member_id: String,
    val nick_name: String,
    val notice_goods_num: String,
    val now_see_num: String,
    val playback_see_num: String,
    val show_see_num: String,
    val virtual_live_num: String
)
