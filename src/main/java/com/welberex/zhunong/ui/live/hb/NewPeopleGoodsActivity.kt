/*
 * Shows a two-column grid of goods under an inflated header and opens a goods page for the tapped
 * item. initViews sets up the list, then posts a goods request with a loader bound to this
 * activity, and the response replaces the adapter's data. It then sends a separate ad-list request
 * without a loader. If the entry for one position has status "2", it calls loadInterstitialAd.
 */
package com.welberex.zhunong.ui.live.hb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.hblive.NewPeopleGoodsAdapter
import com.welberex.zhunong.bean.GetAdListBean
import com.welberex.zhunong.bean.streamer.Goods2
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.network.callback.SuccessBeanCallback
import com.welberex.zhunong.ui.base.BaseTitleActivity
import com.welberex.zhunong.ui.mall.MallGoodsActivity

class NewPeopleGoodsActivity : BaseTitleActivity() {

    /**
     * Built lazily on first access in initViews. The grid, header, click listener and goods
     * callback all share this one instance.
     */
    private val mAdapter by lazy { NewPeopleGoodsAdapter() }

    /**
     * start sends no extras, because this screen needs no arguments.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NewPeopleGoodsActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_people_goods
    }


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mTvTitle.setText(R.string.new_people_goods_title)

        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        // Passing the RecyclerView as parent with attachToRoot false lets the header get layout
        // params from the list, while the adapter, not the inflater, adds it to the hierarchy.
        val headerView: View =
            LayoutInflater.from(this).inflate(
                R.layout.layout_new_people_goods_header,
                findViewById<RecyclerView>(R.id.mRecyclerView),
                false
            )
        mAdapter.setHeaderView(headerView)

        // The tapped position goes straight to getItem, and that item's intId is the id passed to
        // the goods page.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            MallGoodsActivity.start(this, item!!.intId)
        }

        HttpManager.builder()
            .loader(this)
            .url("/hb_counter.api.php")
            .dataDeviceKeyParam("act", "welfareOfNew")
            .onSuccess(object : SuccessBeanCallback<List<Goods2>>() {
                override fun onSuccess(bean: List<Goods2>, message: String) {
                    // setNewData replaces whatever the adapter held with the full response list.
                    mAdapter.setNewData(bean)
                }
            })
            .post()

        getAdList()
    }


    /**
     * 获取广告列表
     */
    private fun getAdList() {
        HttpManager.builder()
            .url("/yo/ad.php")
            .dataDeviceKeyParam("act", "getAdList")
            .dataDeviceKeyParam("positions", "xrzq")
            .dataDeviceKeyParam("device", "1")
            .onSuccess { result ->
                val adBean =
                    HttpManager.getGson()
                        .fromJson(result.toString(), GetAdListBean::class.java)
                // status stays empty when no entry has the wanted position. Then neither check
                // below passes and no ad is loaded.
                var status = ""
                // The loop does not stop at the first match, so with duplicates the last entry
                // wins. For example, entries with statuses "1" then "2" for the same position
                // leave status "2".
                for (i in 0 until adBean.data.size) {
                    if (TextUtils.equals("xrzq", adBean.data[i].position)) {
                        status = adBean.data[i].status
                    }
                }
                if (!TextUtils.isEmpty(status)) {
                    if (TextUtils.equals("2", status)) {
                        loadInterstitialAd()
                    }
                }
            }
            .post()
    }

    private fun loadInterstitialAd() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
