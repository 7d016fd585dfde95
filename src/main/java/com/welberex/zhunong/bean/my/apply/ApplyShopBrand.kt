/*
 * Holds one brand entry of a shop application, mapped from JSON by Gson and Serializable so it can
 * be passed whole; isEmpty tells whether any required field is still missing.
 */
package com.welberex.zhunong.bean.my.apply

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 申请 店铺 品牌
 */
class ApplyShopBrand(
    @SerializedName("brand_name")
    var name: String = "",
    @SerializedName("brand_type_name")
    var certificateName: String = "",
    @SerializedName("brand_type")
    var certificateId: String = "",
    @SerializedName("brand_pic")
    var markImage: String = "",
    @SerializedName("agent_pic")
    var authorizedImage: String = ""
) : Serializable {
    // 判断必填项是否为空：证书类型为 "2" 时，商标图和授权图都必填
    fun isEmpty(): Boolean {
        val image = if ("2" == certificateId) {
            markImage.isEmpty() || authorizedImage.isEmpty()
        } else {
            markImage.isEmpty()
        }
        // Name and certificate type are always required, so certificateId "1" with a mark image
        // and a blank authorized image returns false.
        if (name.isEmpty() || certificateId.isEmpty() || image) {
            return true
        }
        return false
    }
}
