/*
 * Carries paging counters for a list response: total count, page and page size.
 */
package com.welberex.zhunong.bean.my

data class PageInfo(
    val count: Int,
    val page: Int,
    val page_count: Int,
    val page_size: Int
)
