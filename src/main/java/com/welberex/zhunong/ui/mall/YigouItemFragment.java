/*
 * Lists a shop's goods for one category in a paged RecyclerView. newInstance stores the shop id
 * and category level in the arguments, initData reads them back, and initViews sets up the
 * adapter, the empty view and the load-more callback before the first request. getListData posts
 * goods_list with the current seckill mode and page; a response for page 1 replaces the list, and
 * any other page is appended to it. Two tab-like buttons switch seckill between 0 and 1 and reload
 * from page 1, which onResume also does.
 */
package com.welberex.zhunong.ui.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.mall.YigouItemAdapter;
import com.welberex.zhunong.bean.mall.YigouItemBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

public class YigouItemFragment extends BaseFragment {

    @BindView(R.id.ll_qianggou)
    LinearLayout mLLQiangGou;

    @BindView(R.id.view_qianggou)
    View mViewQiangGou;

    @BindView(R.id.ll_miaosha)
    LinearLayout mLLMiaoSha;

    @BindView(R.id.view_miaosha)
    View mViewMiaoSha;

    @BindView(R.id.ll_layout_title)
    LinearLayout mLlLayoutTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Sent as the seckill parameter: 0 for the qianggou tab and 1 for the miaosha tab.
     */
    private int seckill = 0;
    private String level1;
    private String shop_id;
    private YigouItemAdapter mAdapter;
    /**
     * page is the last page requested. pageCount is the total the server last reported and sets
     * the limit for load-more.
     */
    private int page = 1;
    private int pageCount = 1;

    public static YigouItemFragment newInstance(String shopId, String level) {
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        bundle.putString("level", level);
        YigouItemFragment fragment = new YigouItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null) {
            shop_id = arguments.getString("shop_id");
            level1 = arguments.getString("level");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yigou_item;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The qianggou/miaosha switch row is shown only when the level is "0".
        mLlLayoutTitle.setVisibility(level1.equals("0") ? View.VISIBLE : View.GONE);
        mAdapter = new YigouItemAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, mRecyclerView, false);
        ((TextView) emptyView.findViewById(R.id.tv)).setText("没有发现任何商品\n要不要去其他的频道看看呢~");
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.empty_goods_list);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Each load-more moves page forward before checking it. With pageCount 3 and page 3
        // already shown, page becomes 4 and loadMoreEnd stops further calls. A failed load steps
        // page back in onRequestAfter.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            if (page <= pageCount) {
                getListData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);
        getListData(false);
    }


    @OnClick(R.id.ll_qianggou)
    public void onQiangGouClick() {
        // Switching mode moves the underline to this tab and reloads from page 1; onMiaoShaClick
        // does the mirror image.
        seckill = 0;
        mViewQiangGou.setVisibility(View.VISIBLE);
        mViewMiaoSha.setVisibility(View.INVISIBLE);
        getListData(false);
    }

    @OnClick(R.id.ll_miaosha)
    public void onMiaoShaClick() {
        seckill = 1;
        mViewQiangGou.setVisibility(View.INVISIBLE);
        mViewMiaoSha.setVisibility(View.VISIBLE);
        getListData(false);
    }

    public void getListData(boolean isLoadMore) {
        // A fresh load starts again at page 1. A load-more keeps the page the listener has already
        // advanced.
        if (!isLoadMore) {
            page = 1;
        }

        HttpManager.builder()
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "goods_list")
                .dataDeviceKeyParam("shop_id", shop_id)
                .dataDeviceKeyParam("seckill", String.valueOf(seckill))
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_name", "")
                .dataDeviceKeyParam("level1", level1)
                .dataDeviceKeyParam("level2", "")
                .dataDeviceKeyParam("sort", "")
                .dataDeviceKeyParam("sale_sort", "")
                .dataDeviceKeyParam("price_sort", "")
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("page_size", "")
                .onSuccess(object -> {
                    YigouItemBean bean = GsonUtils.fromJson(object.toString(), YigouItemBean.class);
                    // pageCount is refreshed from every response, so the load-more limit follows
                    // the server.
                    pageCount = bean.getData().getPage_count();
                    // Whether to replace or append is decided by the page the server returned, not
                    // by isLoadMore.
                    if (bean.getData().getPage() == 1) {
                        mAdapter.setNewData(bean.getData().getList());
                    } else {
                        mAdapter.addData(bean.getData().getList());
                        mAdapter.loadMoreComplete();
                    }
                }).onRequestAfter(r -> {
                    // A load-more that did not complete steps page back and can be retried.
                    if (isLoadMore && mAdapter.isLoading()) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                }).post();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 in the current mode, so pages loaded past it are dropped.
        getListData(false);
    }

    public String getLevel1() {
        return level1;
    }
}
