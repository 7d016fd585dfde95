package com.welberex.zhunong.bean.hb.video

import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 视频列表用
 */
public data class VideoPlayerInfo(
    var vodPlayer: TXVodPlayer? = null,  // 播放器对象
    var playURL: String? = null, // 视频流地址
    var isBegin: Boolean = false,  // 是否播放中
    var playerView: TXCloudVideoView? = null,
    var pos: Int = 0   // 列表位置
)
