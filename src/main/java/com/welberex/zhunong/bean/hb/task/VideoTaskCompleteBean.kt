package com.welberex.zhunong.bean.hb.task

/**
 * 刷小视频 - 最新完成
 */
public data class VideoTaskCompleteBean(
    val data: DataComplete,
    val msg: String,
    val status: Int
)
