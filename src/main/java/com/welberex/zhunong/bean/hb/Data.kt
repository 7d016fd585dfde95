/*
 * Groups a list of Cate entries with two separate goods lists, goods_m and goods_t.
 */
package com.welberex.zhunong.bean.hb

data class Data(
    val cate: List<Cate>,
    val goods_m: List<GoodsM>,
    val goods_t: List<GoodsT>
)
