/*
 * Holds one shop-application form as mutable fields that Gson maps to snake_case keys through
 * SerializedName. Several photo fields hold many images as one comma-joined string. The get...List
 * helpers split those strings back into lists for display. getJson turns the whole object,
 * including the act and memberId values, into a JSON string through the Gson instance from
 * HttpManager. Serializable lets the whole form be passed between screens.
 */
package com.welberex.zhunong.bean.my.apply

import com.google.gson.annotations.SerializedName
import com.welberex.zhunong.network.HttpManager
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor; Gson can use it, and
 * keys missing from a response then keep their defaults. act defaults to "shop_join_save_new".
 */
class ApplyInfo(
    //店铺名称
    @SerializedName("shop_name") var name: String = "",
    //店铺类型
    @SerializedName("shop_type_name")var typeName: String = "",
    //店铺类型 id
    @SerializedName("shop_type") var typeId: String = "",
    //所属分类
    @SerializedName("level1_name") var classifyName: String = "",
    //所属分类 id
    @SerializedName("level1") var classifyId: String = "",
    //联系人
    @SerializedName("contact_name") var contact: String = "",
    //联系电话
    @SerializedName("contact_phone") var phone: String = "",
    //店铺简介
    @SerializedName("shop_introduce") var intro: String = "",
    //资料图片 (多张逗号隔开)
    @SerializedName("zz_photo") var materialImages: String = "",
    //认证类型
    @SerializedName("auth_type_name") var authName: String = "",
    //认证类型 id
    @SerializedName("auth_type") var authId: String = "",
    //身份证照片
    @SerializedName("sfz_photo") var representImage: String = "",
    //代理人身份证照片
    @SerializedName("sfz_agent_photo") var proxyImage: String = "",
    //代理授权书 多张逗号隔开
    @SerializedName("warrant_photo") var authorizedImage: String = "",
    //营业执照 多张逗号隔开
    @SerializedName("license_photo") var licenseImage: String = "",
    //开户银行
    @SerializedName("bank_name") var bankName: String = "",
    //开户银行分行
    @SerializedName("bank_open") var bankOpen: String = "",
    //银行卡号
    @SerializedName("bank_card") var bankCode: String = "",
    //所属品牌 列表
    var brand:List<ApplyShopBrand> = ArrayList(),
    var status: String = "",
    var act: String = "shop_join_save_new",
    @SerializedName("member_id") var memberId: String = ""
) : Serializable {
    /**
     * An empty string is checked first because split would return [""]; "a.jpg,b.jpg" gives
     * ["a.jpg", "b.jpg"], while "a.jpg," gives ["a.jpg", ""].
     */
    fun getMaterialList() = if (materialImages.isEmpty()) emptyList<String>() else materialImages.split(",").toList()
    fun getRepresentList() = if (representImage.isEmpty()) emptyList<String>() else representImage.split(",").toList()
    fun getProxyList() = if (proxyImage.isEmpty()) emptyList<String>() else proxyImage.split(",").toList()
    fun getAuthorizedList() = if (authorizedImage.isEmpty()) emptyList<String>() else authorizedImage.split(",").toList()
    fun getLicenseList() = if (licenseImage.isEmpty()) emptyList<String>() else licenseImage.split(",").toList()
    /**
     * The JSON uses the SerializedName keys, and brand is written as a nested list.
     */
    fun getJson(): String = HttpManager.getGson().toJson(this)!!
}
