package com.welberex.zhunong.bean.hb.video

import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 直播用
 */
data class LivePlayerInfo(
    var livePlayer: TXLivePlayer? = null,  // 播放器对象
    var playURL: String? = null, // 直播流地址
    var isBegin: Boolean = false,  // 是否播放中
    var playerView: TXCloudVideoView? = null,
    var pos: Int = 0   // 列表位置
)
