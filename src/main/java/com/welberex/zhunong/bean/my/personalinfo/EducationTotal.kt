package com.welberex.zhunong.bean.my.personalinfo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 获取学历数据
 */
class EducationTotal(
    @SerializedName("education_list")
    val list: List<Education> = emptyList()
) : Serializable
