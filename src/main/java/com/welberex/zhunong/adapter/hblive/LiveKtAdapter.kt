/*
 * Binds live-room cards: Glide loads the cover and host avatar, text views get the nickname and
 * room name, and a LiveStateView's mode follows live_status. Tapping a card builds a room list
 * from every item in the adapter. It then opens LiveDetailActivity2 at the tapped position, so the
 * detail screen can move between all listed rooms.
 */
package com.welberex.zhunong.adapter.hblive

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.hb.HotLiveSimple
import com.welberex.zhunong.bean.home.Live
import com.welberex.zhunong.ui.live.LiveDetailActivity2
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.view.LiveStateView
import de.hdodenhof.circleimageview.CircleImageView

class LiveKtAdapter : BaseQuickAdapter<Live, BaseViewHolder>(R.layout.item_home_live_tab_layout) {
    override fun convert(holder: BaseViewHolder, item: Live) {
        val coverImg = holder.getView<ImageView>(R.id.iv)
        Glide.with(mContext).load(item.live_cover).placeholder(R.drawable.default_img80)
            .error(R.drawable.default_img80)
            .into(coverImg)

        val circleCenterImg = holder.getView<CircleImageView>(R.id.circle_center)
        Glide.with(mContext).load(item.head_image).placeholder(R.drawable.default_img80)
            .error(R.drawable.default_img80)
            .into(circleCenterImg)

        holder.setText(R.id.tv_nickname, item.nick_name)

        holder.setText(R.id.tv_content, item.live_name)

        val liveState = holder.getView<LiveStateView>(R.id.live_state_view)
        // Only statuses "1" and "2" update the state view, and the chosen count string must parse
        // as an Int or toInt() throws; any other status leaves the view untouched.
        if (item.live_status == "1") {
            liveState.setLiveState(item.show_see_num.toInt())
        } else if (item.live_status == "2") {
            liveState.setPlayback(item.playback_see_num.toInt())
        }

        holder.itemView.setOnClickListener {
            // The position is read at click time, so it reflects moves since binding. Each
            // HotLiveSimple keeps only the room id and cover, in the same order as data, so this
            // index matches the tapped entry.
            var currentIndex = holder.adapterPosition
            val lives = arrayListOf<HotLiveSimple>()
            for (i in data.indices) {
                val live = HotLiveSimple()
                live.roomId = data[i].live_room_id
                live.cover = data[i].live_cover
                lives.add(live)
            }

            SharedPreferencesUtils.setIsMain("Main")
            LiveDetailActivity2.startMulti(mContext, lives, currentIndex)
        }
    }
}
