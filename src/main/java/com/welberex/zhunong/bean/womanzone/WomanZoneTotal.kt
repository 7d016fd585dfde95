package com.welberex.zhunong.bean.womanzone

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 女性专区：
 */
class WomanZoneTotal(
    var member: MemberInfo = MemberInfo(),
    @SerializedName("experience_goods_list")
    var headerGoodsList: List<Goods> = emptyList(),
    @SerializedName("woman_goods_list")
    var goodsList: List<Goods> = emptyList()
) : Serializable
