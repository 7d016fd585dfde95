/*
 * Pairs a list of Live entries with integer page, page count and record count.
 */
package com.welberex.zhunong.bean.home

data class Data(
    val live_list: List<Live>,
    val page: Int,
    val page_count: Int,
    val record_count: Int
)
