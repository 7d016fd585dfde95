package com.welberex.zhunong.bean.hb.task

/**
 * 刷小视频 - 最新开放
 */
data class VideoTaskBean(
    val data: DataBean,
    val msg: String,
    val status: Int
)
