/*
 * One selectable option: an id, a name and a description read from son_name.
 */
package com.welberex.zhunong.bean.my.apply

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApplySelect(
        val id: String = "" ,
        val name: String = "",
        @SerializedName("son_name") val desc: String = ""
) : Serializable
