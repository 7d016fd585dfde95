/*
 * Adds the like_num and tag_image JSON fields, mapped by Gson, to those inherited from Follow.
 */
package com.welberex.zhunong.bean.hb

import com.google.gson.annotations.SerializedName

class HotLive(
    @SerializedName("like_num")
    var likeNum: Long = 0L,
    @SerializedName("tag_image")
    var tagImage: String = ""
) : Follow()
