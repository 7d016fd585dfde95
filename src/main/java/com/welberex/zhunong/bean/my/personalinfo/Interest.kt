/*
 * Holds one hobby tag from the server; isCheck reads the m_id flag, while equality ignores that
 * flag.
 */
package com.welberex.zhunong.bean.my.personalinfo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 获取爱好数据
 */
class Interest(
    val id: String = "",
    val name: String = "",
    @SerializedName("m_id")
    val check: String = ""
) : Serializable {
    val isCheck get() = "0" != check

    /**
     * Only id and name are compared, so a checked and an unchecked copy of the same tag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Interest

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Built from the same two fields as equals, so equal tags always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }


}
