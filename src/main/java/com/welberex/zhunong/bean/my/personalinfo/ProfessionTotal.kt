package com.welberex.zhunong.bean.my.personalinfo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 获取职业数据
 */
class ProfessionTotal(
    @SerializedName("job_list")
    val list: List<Profession> = emptyList()
) : Serializable
