package com.welberex.zhunong.bean.hb.task

/**
 * 刷小视频 - 最新开放
 */
public data class DataBean(
    val interval_time: String,
    val credit: String
)
