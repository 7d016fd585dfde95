/*
 * Wraps a response holding a VideoInfoInfo payload with msg text and integer status.
 */
package com.welberex.zhunong.bean.hb

data class VideoInfoBean(
    val data: VideoInfoInfo,
    val msg: String,
    val status: Int
)
