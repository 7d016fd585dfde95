package com.welberex.zhunong.bean.womanzone

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 女性专区：分享，获取二维码等信息
 */
class Share(
    @SerializedName("qrcode")
    var image: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("describe")
    var content: String = ""
) : Serializable
