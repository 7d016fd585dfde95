package com.welberex.zhunong.utils.event

/**
 * 视频播放进度
 */
data class VideoProgressEvent(
    val position: Int
)
