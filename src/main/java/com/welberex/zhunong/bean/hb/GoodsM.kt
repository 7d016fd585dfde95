/*
 * Holds one goods record with id, name, two prices and pic, all as strings.
 */
package com.welberex.zhunong.bean.hb

data class GoodsM(
    val goods_id: String,
    val goods_name: String,
    val goods_price: String,
    val original_price: String,
    val pic: String
)
