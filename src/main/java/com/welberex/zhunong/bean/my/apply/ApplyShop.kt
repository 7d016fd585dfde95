package com.welberex.zhunong.bean.my.apply

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, and info defaults to null. It is nullable because the shop_verify
 * key can be absent.
 */
class ApplyShop(
        @SerializedName("shop_type") var typeList: ArrayList<ApplySelect> = arrayListOf(), //店铺类型
        @SerializedName("category") var classifyList: ArrayList<ApplySelect> = arrayListOf(), //分类
        @SerializedName("auth_type") var authList: ArrayList<ApplySelect> = arrayListOf(), //认证
        @SerializedName("brand_type") var certificateList: ArrayList<ApplySelect> = arrayListOf(), //证书
        @SerializedName("shop_verify") var info: ApplyInfo? = null, //审核信息
        @SerializedName("shop_agreement") var agreement: String = "", //协议
        @SerializedName("shop_rule") var rule: String = "", //规则
        @SerializedName("msg") var msg: String = "", //提示信息
        @SerializedName("title") var title: String = "", //标题
        @SerializedName("status") var status: String = "" //状态
) : Serializable
