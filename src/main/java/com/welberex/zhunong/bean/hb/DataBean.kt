/*
 * Pairs a Filter with a mutable list of GoodsBean entries, so callers can add or remove items in
 * place.
 */
package com.welberex.zhunong.bean.hb

data class DataBean(
    val filter: Filter,
        val list: MutableList<GoodsBean>
)
