/*
 * Holds one education option from the server, where m_id marks whether it is selected.
 */
package com.welberex.zhunong.bean.my.personalinfo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 获取学历数据
 */
class Education(
    val id: String,
    val name: String = "",
    @SerializedName("m_id")
    val check: String = ""
) : Serializable {
    /**
     * Any value other than "0", even empty, counts as checked.
     */
    val isCheck get() = "0" != check
}
