/*
 * Shows the commission message list with paging: initViews builds the adapter and fires the first
 * request, and onLoadMoreRequested asks for further pages while the server reports more.
 * msgRequest is the single request path, and its loader flag chooses between replacing the list
 * behind a loader and appending a page with failure handling for the load-more footer. mPage and
 * mPageCount are overwritten by every successful response and drive both the next page number and
 * the end check.
 */
package com.welberex.zhunong.ui.my.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.message.MsgCommissionAdapter;
import com.welberex.zhunong.bean.my.message.MsgCommission;
import com.welberex.zhunong.bean.my.message.MsgCommissionData;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.web.EarningsWebActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;

/**
 * <p>文件描述：佣金消息页面<p>
 */
public class MsgCommissionActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MsgCommissionAdapter mAdapter;

    /**
     * Last page number the server reported; starts at 0 so the first request asks for page 1.
     */
    private int mPage;
    /**
     * Total page count from the last response; 0 until the first response, so onLoadMoreRequested
     * ends the list if it fires before then.
     */
    private int mPageCount;

    public static void start(Context context) {
        Intent intent = new Intent(context, MsgCommissionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("佣金消息");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MsgCommissionAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_msg, mRecyclerView, false);
        mAdapter.setEmptyView(emptyView);
        // Keeps the empty view hidden while the first request is pending, so an empty list does
        // not show the empty message too early; the success callback turns it back on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        // Every row opens the same commission page for the current user; the clicked position is
        // not used.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到佣金页面
            String url = "https://api.shop.example/financeWebView.api.php?act=own_commission&uid=" + SharedPreferencesUtils.getUid();
            EarningsWebActivity.start(this, url);
        });
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        msgRequest(true);
    }

    private void msgRequest(boolean loader) {
        HttpManagerBuilder httpManagerBuilder = HttpManager.builder()
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_type_list_new")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "6")
                .dataUserKeyParam("page", String.valueOf(mPage + 1))
                .onSuccess(new SuccessBeanCallback<MsgCommissionData>() {
                    @Override
                    public void onSuccess(MsgCommissionData data, String status) {
                        List<MsgCommission> dataList = data.getCommissionList();
                        mPageCount = data.getPageCount();
                        mPage = data.getPage();
                        // A true loader means a first load, so the list is replaced; otherwise the
                        // footer's loading state is closed and the page is appended.
                        if (loader) {
                            mAdapter.replaceData(dataList);
                        } else {
                            mAdapter.loadMoreComplete();
                            mAdapter.addData(dataList);
                        }
                        mAdapter.isUseEmpty(true);
                    }
                });
        // Only load-more requests get failure and no-network handlers, which call loadMoreFail so
        // the footer offers a retry instead of staying in the loading state.
        if (loader) {
            httpManagerBuilder.loader(this);
        } else {
            httpManagerBuilder.tag(this);
            httpManagerBuilder.onFailure((code, message) -> mAdapter.loadMoreFail());
            httpManagerBuilder.onNetworkUnavailable(() -> mAdapter.loadMoreFail());
        }
        httpManagerBuilder.post();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: a response with page 1 and page count 3 sets mPage 1 and mPageCount 3, so the
        // next request asks for page 2; once page 3 arrives, 3 < 3 is false and loadMoreEnd closes
        // the footer.
        if (mPage < mPageCount) {
            msgRequest(false);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act;
    }
}
