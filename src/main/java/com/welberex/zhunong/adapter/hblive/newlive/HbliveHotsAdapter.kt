/*
 * Binds each HotLive entry to an item_hblive_hots row: cover image, live-state badge, title,
 * optional tag image, nickname and formatted like count. convert sets every one of these views on
 * each bind, so a recycled row is refreshed as a whole.
 */
package com.welberex.zhunong.adapter.hblive.newlive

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

class HbliveHotsAdapter : BaseQuickAdapter<HotLive, BaseViewHolder>(R.layout.item_hblive_hots) {
    override fun convert(helper: BaseViewHolder, item: HotLive) {
        helper.getView<ImageView>(R.id.iv_cover).load(item.cover)

        helper.getView<LiveStateView>(R.id.view_live_state).apply {
            // A status other than "1" or "2" hides the view, so a recycled row does not keep
            // the previous row's live state.
            visibility = if (item.status == "1" || item.status == "2") View.VISIBLE else View.INVISIBLE
            // Status "1" shows the live badge with the viewer count and "2" the replay badge. Any
            // other status sets nothing here and stays hidden by the line above.
            when (item.status) {
                "1" -> setLiveState(item.seeNum)
                "2" -> setPlayback(item.seeNum)
            }
        }

        helper.getView<ETextView>(R.id.tv_live_title).setCustomText(item.title)

        helper.getView<ImageView>(R.id.iv_tag).apply {
            // An empty tag URL hides the image with INVISIBLE rather than GONE, so the view keeps
            // its space in the layout.
            if (item.tagImage.isEmpty()) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                load(item.tagImage, 0)
            }
        }
        helper.getView<MaxWidthTextView>(R.id.tv_user).setCustomText(item.nickName)
        helper.getView<TextView>(R.id.tv_like).text = Utils.formatNumber(item.likeNum)
    }
}
