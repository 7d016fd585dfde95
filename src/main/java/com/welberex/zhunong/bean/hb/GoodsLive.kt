/*
 * Wraps a DataLive page together with a text message and an integer status.
 */
package com.welberex.zhunong.bean.hb

data class GoodsLive(
    val data: DataLive,
    val msg: String,
    val status: Int
)
