package com.welberex.zhunong.bean.hb

/**
 * Every field, including the flags and counts, arrives as a String, so convert before comparing.
 */
data class VideoInfoInfo(
    val can_receive: String,//0 不可领 1可领
    val credit: String,//每次领取的金额
    val interval_time: String,//观看间隔时长 秒为单位
    val receive: String,//可领取 0已达上线 1可领
    val receive_num: String,//0已领取次数
    val total_num: String//领取次数上线
)
