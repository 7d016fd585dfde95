/*
 * Shows the woman zone goods in a two-column grid and opens a goods screen for the tapped item.
 * initViews sets up the grid and starts a single user API request for this member. On success the
 * header goods and the regular goods are joined into one list that replaces the adapter data.
 */
package com.welberex.zhunong.ui.womanzone

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.womanzone.WomanZoneGoodsAdapter
import com.welberex.zhunong.bean.womanzone.WomanZoneTotal
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.network.callback.SuccessBeanCallback
import com.welberex.zhunong.ui.base.BaseFragment
import com.welberex.zhunong.ui.mall.MallGoodsActivity
import com.welberex.zhunong.utils.SharedPreferencesUtils

/**
 * 女性专区：专区商品，点击进入商品详情
 */
class WomanZoneFragment : BaseFragment() {
    companion object {
        fun newInstance(): WomanZoneFragment {
            return WomanZoneFragment()
        }
    }

    /**
     * Created with the fragment, so the same adapter is bound again if the view is recreated.
     */
    private val mAdapter = WomanZoneGoodsAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_woman_zone
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = GridLayoutManager(context, 2)
        rv.adapter = mAdapter
        // The tapped item's id opens the goods screen; the !! throws if the adapter has no item at
        // that position.
        mAdapter.setOnItemClickListener { _, _, position ->
            MallGoodsActivity.start(mBaseActivity, mAdapter.getItem(position)!!.id)
        }
        womanZoneRequest()
    }

    private fun womanZoneRequest() {
        HttpManager.builder()
            .loader(this)
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "woman_zone")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess(object : SuccessBeanCallback<WomanZoneTotal>() {
                override fun onSuccess(bean: WomanZoneTotal, message: String) {
                    // Kotlin's + builds a new list with the header goods first; for example 2
                    // header goods and 6 regular goods give 8 cells, with the header goods in the
                    // first row.
                    mAdapter.setNewData(bean.headerGoodsList + bean.goodsList)
                }
            })
            .post()
    }
}
