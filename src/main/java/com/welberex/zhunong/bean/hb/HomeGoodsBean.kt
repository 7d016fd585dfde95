/*
 * Wraps a response with a DataBean payload, a msg text and an integer status.
 */
package com.welberex.zhunong.bean.hb

data class HomeGoodsBean(
    val data: DataBean,
    val msg: String,
    val status: Int
)
