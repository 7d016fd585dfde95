/*
 * Carries the same five string fields as GoodsM, but as a distinct type.
 */
package com.welberex.zhunong.bean.hb

data class GoodsT(
    val goods_id: String,
    val goods_name: String,
    val goods_price: String,
    val original_price: String,
    val pic: String
)
