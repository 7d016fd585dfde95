package com.welberex.zhunong.bean.my.personalinfo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 获取爱好数据
 */
class InterestTotal(
    @SerializedName("hobby_tag_list")
    val list: List<Interest> = emptyList(),
    val min: Int = 0,
    val max: Int = 0
) : Serializable
