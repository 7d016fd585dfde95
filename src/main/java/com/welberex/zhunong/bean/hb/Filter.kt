/*
 * Holds the paging and selection values that go with a goods list, with every field an Int,
 * including keyword.
 */
package com.welberex.zhunong.bean.hb

/**
 * Holds page, page_size and start alongside page_count and record_count to describe one page of
 * results.
 */
data class Filter(
    val audit_status: Int,
    val brand: Int,
    val goods_all_num: Int,
    val goods_status: Int,
    val goods_type: Int,
    val is_show: Int,
    val keyword: Int,
    val is_duty_free: Int,
    val is_special_price: Int,
    val lable_id: Int,
    val level1: Int,
    val level2: Int,
    val level3: Int,
    val no_num: Int,
    val page: Int,
    val page_count: Int,
    val page_size: Int,
    val record_count: Int,
    val sku: Int,
    val start: Int,
    val yes_num: Int
)
