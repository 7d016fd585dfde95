/*
 * Lists a category's goods in a two-column staggered grid and loads them page by page from the
 * server. initData reads the category id and level from the arguments Bundle that newInstance or
 * newInstance2 builds. initViews sets up the grid, the empty view and the load-more hook, then
 * requests the first page. getListData posts the current page and either replaces or appends
 * items, depending on the page number the server returns. page is shared by the load-more listener
 * and the request-finish handler.
 */
package com.welberex.zhunong.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.shop.SpecialGoodsAdapter
import com.welberex.zhunong.bean.mall.SpecialGoodsBean
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.ui.base.BaseFragment
import com.welberex.zhunong.view.CustomLoadMoreView

class ClassifiedGoodsChildFragment : BaseFragment() {
    /**
     * initData fills this and level1 from the arguments, and both are sent with every request.
     * Each stays null if its key is missing.
     */
    var cateid: String? = null
    var level1: String? = null
    private val mAdapter by lazy { SpecialGoodsAdapter() }
    /**
     * 1-based page sent with each request; it goes up per load-more and back after a failed one.
     */
    private var page = 1
    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        // The key "level" fills level1, matching the key the factories store.
        cateid = bundle?.getString("cateid")
        level1 = bundle?.getString("level")
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_child

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Inflated against the RecyclerView with attachToRoot false, so the view gets the right
        // layout params while the adapter decides where to show it.
        val mEmptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.empty_view, requireView().findViewById<RecyclerView>(R.id.recyclerView), false)
        mEmptyView.findViewById<TextView>(R.id.tv).setText("没有发现任何商品\n要不要去其他的项目看看呢~")
        mEmptyView.findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.empty_goods_list)
        mAdapter.setEmptyView(mEmptyView)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        // page is incremented before the request, so the first load-more asks for page 2.
        mAdapter.setOnLoadMoreListener({
            page++
            getListData()
        },requireView().findViewById<RecyclerView>(R.id.recyclerView))
        getListData()
    }

    fun getListData() {
        HttpManager.builder()
            .url("/hb_index.api.php")
            .dataDeviceKeyParam("act", "get_cates_goods")
            .dataDeviceKeyParam("cateid", cateid)
            .dataDeviceKeyParam("level", level1)
            .dataDeviceKeyParam("page", page.toString())
            .dataDeviceKeyParam("page_size", "10")
            .onSuccess {
                val bean = GsonUtils.fromJson(it.toString(), SpecialGoodsBean::class.java)
                // The branch follows the page the server reports, not the local counter. A
                // response for page 1 replaces the list, and any other page is appended.
                if (bean.data.filter.page == 1) {
                    mAdapter.setNewData(bean.data.list)
                } else {
                    mAdapter.addData(bean.data.list)
                }
                mAdapter.loadMoreComplete()
                // Example: with page_count 3, loadMoreEnd runs once page 3 arrives and no further
                // loads are triggered. With page_count 1, the first load already ends paging.
                if (bean.data.filter.page == bean.data.filter.page_count) {
                    mAdapter.loadMoreEnd()
                }
            }.onRequestAfter {
                // A load-more that did not complete steps page back and can be retried.
                if (mAdapter.isLoading) {
                    page--
                    mAdapter.loadMoreFail()
                }
            }.post()
    }

    companion object {
        fun newInstance(cateid: String, level: String): ClassifiedGoodsChildFragment {
            val args = Bundle()
            args.putString("cateid", cateid)
            args.putString("level", level)
            val fragment = ClassifiedGoodsChildFragment()
            fragment.arguments = args
            return fragment
        }
        @JvmStatic
        fun newInstance2(cateid: String, level: String): ClassifiedGoodsChildFragment {
            val args = Bundle()
            args.putString("cateid", cateid)
            args.putString("level", level)
            val fragment = ClassifiedGoodsChildFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
