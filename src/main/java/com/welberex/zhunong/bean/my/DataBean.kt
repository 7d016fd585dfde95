/*
 * Groups an Im, a MySelf, a ListBean list and page_info.
 */
package com.welberex.zhunong.bean.my

data class DataBean(
    val im: Im,
    val myself: MySelf,
    val is_switch: String,
    val list: List<ListBean>,
    val page_info: PageInfo
)
