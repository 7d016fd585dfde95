/*
 * Binds each HotLive card in the recommended live list: cover, live-state badge, title, optional
 * tag image, host name and formatted like count. When the badge and tag are not used they turn
 * INVISIBLE rather than GONE, so they keep their space and every card keeps the same layout.
 */
package com.welberex.zhunong.adapter.hblive

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.hb.HotLive
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.utils.load
import com.welberex.zhunong.view.ETextView
import com.welberex.zhunong.view.LiveStateView
import com.welberex.zhunong.view.MaxWidthTextView

//直播-推荐
class HbliveHotAdapter : BaseQuickAdapter<HotLive, BaseViewHolder>(R.layout.item_hblive_hot) {

    override fun convert(helper: BaseViewHolder, item: HotLive) {
        helper.getView<ImageView>(R.id.iv_cover).load(item.cover)
        val liveStateView = helper.getView<LiveStateView>(R.id.view_live_state)
        liveStateView.run {
            // Only status "1" (live) and "2" (playback) show the view; any other status hides
            // it.
            when (item.status) {
                "1" -> {
                    visibility = View.VISIBLE
                    // Both shown states pass seeNum to the badge; only the setter differs between
                    // live and playback.
                    setLiveState(item.seeNum)
                }
                "2" -> {
                    visibility = View.VISIBLE
                    setPlayback(item.seeNum)
                }
                else -> visibility = View.INVISIBLE
            }
        }
        helper.getView<ETextView>(R.id.tv_live_title).setCustomText(item.title)
        helper.getView<ImageView>(R.id.iv_tag).run {
            // An empty tagImage hides the tag, and any other value is loaded into it.
            if (item.tagImage.isEmpty()) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                load(item.tagImage, 0)
            }
        }
        helper.getView<MaxWidthTextView>(R.id.maxWidthTv).setCustomText(item.nickName)
        // likeNum is shown only after passing through Utils.formatNumber.
        helper.getView<TextView>(R.id.tv_like).text = Utils.formatNumber(item.likeNum)
    }
}
