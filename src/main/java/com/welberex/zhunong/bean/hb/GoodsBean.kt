/*
 * Holds one goods record and implements MultiItemEntity so a multi-type list adapter can choose a
 * layout per item. The item type comes only from the data_type field. A value of "4" gives LIVE,
 * and every other value gives COMMON.
 */
package com.welberex.zhunong.bean.hb

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Nearly every field is a String, including prices, counts and flags, so callers must parse them
 * before doing arithmetic or comparisons. sale_num and skus are typed Any and need a cast. finish
 * is the only var, so it is the only field that can change after construction, and it takes part
 * in data class equality.
 */
data class GoodsBean(
        val audit_reasons: String,
        val audit_status: String,
        val brand_id: String,
        val brand_name: String,
        val cat_id: String,
        val collage_times: String,
        val comments_num: String,
        val commission: String,
        val coupon_amount: String,
        val creat_time: String,
        val data_type: String,
        val shopping_num: String,
        val detail_url: String,
        val freight_id: String,
        val give_gold_num: String,
        val gold_num: String,
        val goods_commission: String,
        val goods_id: String,
        val goods_jstype: String,
        val goods_name: String,
        val goods_price: String,
        val goods_type: String,
        val goods_video: String,
        val hot_status: String,
        val id: String,
        val image: String,
        val is_buy_cart: String,
        val is_duty_free: String,
        val is_live_status: Int,
        val now_see_live_num: Int,
        val is_package: String,
        val is_refund: String,
        val is_show: String,
        val is_show_bag: String,
        val is_show_kill: String,
        val is_show_list: String,
        val is_show_rush: String,
        val is_special_price: String,
        val lable_name: String,
        val level_1: String,
        val level_2: String,
        val level_3: String,
        val limit_num_member: String,
        val limit_num_order: String,
        val link_price: String,
        val live_commission: String,
        val original_price: String,
        val pay: String,
        val pic: String,
        val pic_arr: String,
        val pv: String,
        val sale_num: Any,
        val sale_warning: String,
        val seckill: String,
        val self_label_id: List<String>,
        val service_label_id: String,
        val shop_id: String,
        val short_intro: String,
        val skus: Any,
        val sort: String,
        val title: String,
        val total_num: String,
        val txs_price: String,
        val update_time: String,
        val url: String,
        val vip_gift_time: String,
        val vip_price: String,
        val virtual_sales: String,
        val zi_status: String,
        var finish: Boolean
        ):MultiItemEntity {
        // These values double as item-type keys, and they match the data_type strings "3" and "4".
        companion object {
                const val COMMON = 3
                const val LIVE = 4
        }
        // The result is found by exact string match. For example, data_type "4" returns 4 (LIVE),
        // while "3" or "5" returns 3 (COMMON), so the method only ever returns these two values.
        override fun getItemType(): Int {
                return when (data_type){
                        "3"->{
                                COMMON
                        }
                        "4"->{
                                LIVE
                        }
                        else -> {
                                // Unmatched data_type values fall back to COMMON, so an unexpected
                                // code still yields one of the two defined types.
                                COMMON
                        }
                }
        }
}
