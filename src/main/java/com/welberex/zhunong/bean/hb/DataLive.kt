/*
 * Carries a page of LiveBean entries with its page number, page count and record count.
 */
package com.welberex.zhunong.bean.hb

import com.welberex.zhunong.bean.mall.LiveBean

data class DataLive(
    val live_list: List<LiveBean>,
    val page: Int,
    val page_count: Int,
    val record_count: Int
)
