/*
 * Gives ViewPager2 one LiveDetailFragment per HotLiveSimple entry, so the page count follows the
 * list size. Each page gets that entry's roomId and cover, the shared fromHot flag and its own
 * position.
 */
package com.welberex.zhunong.adapter.streamer

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welberex.zhunong.bean.hb.HotLiveSimple
import com.welberex.zhunong.ui.live.LiveDetailFragment

class LiveDetailPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val list: List<HotLiveSimple>,
    private val fromHot: Boolean
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): LiveDetailFragment {
        val data = list[position]
        return LiveDetailFragment.newInstance(data.roomId, data.cover, fromHot, position)
    }
}
