package com.welberex.zhunong.bean.my.personalinfo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 获取展开职业数据
 */
class Profession(
    val id: String = "",
    val name: String = "",
    @SerializedName("item")
    val list: List<Profession> = emptyList()
) : Serializable
