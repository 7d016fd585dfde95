/*
 * Holds one page of live results: the HotLive list, the hot HotLiveSimple list, and the page and
 * page count values.
 */
package com.welberex.zhunong.bean.hb

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field has an empty or zero default, so the class also has a no-argument constructor.
 */
class HotLiveTotal(
    @SerializedName("live_list")
    var liveList: List<HotLive> = listOf(),
    @SerializedName("hot_live_list")
    var liveSimpleList: ArrayList<HotLiveSimple> = arrayListOf(),
    var page: Int = 0,
    @SerializedName("page_count")
    var pageCount: Int = 0
) : Serializable
