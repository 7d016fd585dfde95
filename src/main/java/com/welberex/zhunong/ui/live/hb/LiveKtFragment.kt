/*
 * Lists live streams in a two-column grid, asking for 10 per request by a 1-based page number.
 * Pull-to-refresh resets page to 1, and the adapter's load-more listener increments it before
 * calling getLiveList. The response's own page number decides whether the list is replaced or
 * extended and when paging ends, while a failed load-more rolls page back so it is retried.
 */
package com.welberex.zhunong.ui.live.hb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.hblive.LiveKtAdapter
import com.welberex.zhunong.bean.home.LiveBean
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.ui.base.BaseFragment
import com.welberex.zhunong.utils.ScreenUtils
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.view.CustomLoadMoreView
import kotlinx.android.synthetic.main.fragment_kt_live.*

class LiveKtFragment : BaseFragment() {
    
    private val mAdapter by lazy { LiveKtAdapter() }
    // Holds the page asked for by the most recent request. It is raised before a load-more and
    // lowered again if that request fails.
    private var page = 1
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // 设置列表距离顶部的高度
        val actionBarSize = ScreenUtils.getActionBarSize(activity)
        val statusBarSize = ScreenUtils.getStatusBarSize(activity)
        val layoutParams: ViewGroup.LayoutParams = view_divider.layoutParams
        // Divider height is the status bar plus action bar plus 5dp, so the grid starts below that
        // combined height.
        layoutParams.height = (statusBarSize + actionBarSize + ScreenUtils.dp2px(activity, 5))
        view_divider.layoutParams = layoutParams
        // Pull-up loading on the refresh layout is switched off because paging is driven by the
        // adapter's load-more listener instead.
        refresh_layout.setEnableLoadMore(false)
        refresh_layout.setOnRefreshListener {
            page = 1
            getLiveList()
            it.finishRefresh(true)
        }
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        // Inflated against recyclerView without attaching, so it gets layout params and is shown
        // only through the adapter as its empty view.
        val view = LayoutInflater.from(activity).inflate(R.layout.empty_view, recyclerView, false)
        view.findViewById<TextView>(R.id.tv).text = "竟然没有任何主播开启直播呢~"
        view.findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.default_live_empty_img)
        mAdapter.emptyView = view
        recyclerView.adapter = mAdapter
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        // 刷新
        refresh_layout.setOnRefreshListener {
            page = 1
            getLiveList()
        }
        //加载更多
        mAdapter.setOnLoadMoreListener({
            page++
            getLiveList()
        }, recyclerView)
        getLiveList()
    }

    private fun getLiveList() {
        HttpManager.builder().loader(this).url("/live_index.api.php")
            .dataDeviceKeyParam("act", "live_list")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataDeviceKeyParam("page", page.toString())
            .dataDeviceKeyParam("page_size", "10")
            .onFailure { i, s ->
                refresh_layout.finishRefresh()
                // Only a failed load-more is undone. For example, if page 3 fails, page returns to
                // 2 and the next load-more asks for 3 again, while a failed page 1 only ends the
                // refresh.
                if (page > 1) {
                    page--
                    mAdapter.loadMoreFail()
                }
            }.onSuccess {
                val liveBean = GsonUtils.fromJson(it.toString(), LiveBean::class.java)
                // Page 1 replaces the whole list, and any later page is appended.
                if (liveBean.data.page == 1) {
                    mAdapter.setNewData(liveBean.data.live_list)
                    refresh_layout.finishRefresh(true)
                } else {
                    mAdapter.addData(liveBean.data.live_list)
                }
                mAdapter.loadMoreComplete()
                // Once the server's page equals page_count, for example page 3 of 3, loadMoreEnd
                // stops further load-more calls until a refresh.
                if (liveBean.data.page == liveBean.data.page_count) {
                    mAdapter.loadMoreEnd()
                }
            }.post()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kt_live
    }
}
