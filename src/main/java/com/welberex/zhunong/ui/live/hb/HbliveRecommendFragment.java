/*
 * Shows the recommended live list. A single request for the first ten entries is made on start and
 * on every pull-to-refresh, and its answer replaces the adapter data. When the network is
 * unavailable the no-network view is shown instead. The refresh indicator is stopped after every
 * request, whatever its outcome.
 */
package com.welberex.zhunong.ui.live.hb;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.hblive.LiveKtAdapter;
import com.welberex.zhunong.bean.home.Live;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.view.HbliveEmptyView;

import java.util.List;

/**
 * 直播页“推荐”：直播列表，下拉刷新
 */
public class HbliveRecommendFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_live)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_no_network)
    HbliveEmptyView mNoNetworkView;

    private LiveKtAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hblive_recommend;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LiveKtAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> liveRequest());
        liveRequest();
    }

    private void liveRequest() {
        // There is no paging: each call asks for page 1 with page_size 10, and setNewData replaces
        // whatever was shown.
        HttpManager.builder()
                .tag(this)
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "live_list")
                .dataDeviceKeyParam("page", "1")
                .dataDeviceKeyParam("page_size", "10")
                .onSuccess(result -> {
                    // A successful answer hides the no-network view that an earlier failure may
                    // have shown.
                    mNoNetworkView.setVisibility(View.GONE);
                    List<Live> list = HttpManager.getGson().fromJson(result.getJSONObject("data").getString("live_list"),
                            new TypeToken<List<Live>>() {
                            }.getType());
                    mAdapter.setNewData(list);
                })
                .onNetworkUnavailable(() -> {
                    mNoNetworkView.setNoNetworkImage();
                    mNoNetworkView.setVisibility(View.VISIBLE);
                })
                .onRequestAfter(success -> mSmartRefreshLayout.finishRefresh())
                .post();
    }

    /**
     * Package-private, for callers in this package that bring the list back to its top.
     */
    void scrollTop() {
        mRecyclerView.scrollToPosition(0);
    }
}
