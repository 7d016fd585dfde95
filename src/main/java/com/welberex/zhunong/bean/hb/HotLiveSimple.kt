/*
 * Pairs a live room id with its cover, which Gson reads from live_room_id and live_cover. It is
 * Serializable.
 */
package com.welberex.zhunong.bean.hb

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class HotLiveSimple(
    @SerializedName("live_room_id")
    var roomId: String = "",
    @SerializedName("live_cover")
    var cover: String = ""
) : Serializable
