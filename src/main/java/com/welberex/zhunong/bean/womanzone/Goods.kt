/*
 * Holds one product of the women's zone lists, mapped from JSON by Gson, with helpers for a
 * numeric id and a shortened display name.
 */
package com.welberex.zhunong.bean.womanzone

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 女性专区：商品信息
 */
class Goods(
    @SerializedName("goods_id")
    var goodsId: String = "",
    @SerializedName("pic")
    var image: String = "",
    @SerializedName("self_label_id")
    var tag: List<String> = emptyList(),
    @SerializedName("goods_name")
    var goodsName: String = "",
    @SerializedName("goods_price")
    var price: String = "",
    @SerializedName("original_price")
    var originalPrice: String = "",
    @SerializedName("vip_price")
    var vipPrice: String = ""
) : Serializable {
    /**
     * Empty or non-numeric goodsId prints the stack trace and yields 0.
     */
    val id get() = try { goodsId.toInt() } catch (e: Exception) { e.printStackTrace();0 }

    /**
     * Keeps at most six characters, so "ABCDEFGH" becomes "ABCDEF...".
     */
    fun getFormatGoodsName(): String {
        return if (goodsName.length <= 6) goodsName else "${goodsName.substring(0, 6)}..."
    }


}
