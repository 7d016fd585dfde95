/*
 * Wraps a Data price payload with a message and status code.
 */
package com.welberex.zhunong.bean.hb.task

public data class VideoStarfishBean(
    val data: Data,
    val msg: String,
    val status: Int
)
