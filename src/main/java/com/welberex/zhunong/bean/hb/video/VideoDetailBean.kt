package com.welberex.zhunong.bean.hb.video

/**
 * 默认跳转视频
 * 视频列表中的视频对象
 */
public data class VideoDetailBean(
    val data: VideoListBean,
    val msg: String,
    val status: Int
)
