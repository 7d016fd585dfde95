/*
 * Shows the member's shareholder bonus credit: two totals at the top and a list of entries below,
 * with an empty-state layout when the list has no rows. One request, sent on open and on each
 * pull-to-refresh, returns all of it. Its success handler refills the shared info list behind
 * StockDividendAdapter, switches between the list and the empty layout, and closes the refresh
 * header. The withdraw button opens TasksCashoutActivity.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.tasks.StockDividendAdapter;
import com.welberex.zhunong.bean.tasks.ShareholderBonusBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro：股权分红--积分
 */

public class StockDividendActivity extends BaseTitleActivity {

    /**
     * Pull-to-refresh container; its listener reruns shareholderBonus.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.stock_rv)
    RecyclerView stockRv;
    /**
     * Shows the member's credit from member_info.
     */
    @BindView(R.id.present_code_tv)
    TextView presentCodeTv;
    /**
     * Shows creditShareholderAll from member_info.
     */
    @BindView(R.id.creditShareholderall_tv)
    TextView creditShareholderallTv;
    /**
     * Shown instead of stockRv when the server returns no entries.
     */
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    /**
     * The same list object goes to the adapter in initViews and again to setNewData after each
     * load, so clear and addAll here change what the adapter shows.
     */
    private List<ShareholderBonusBean.DataBean.ListBean> info = new ArrayList<>();

    /**
     * Paging state, reset only by initializeDate. shareholderBonus sends no page, so each load
     * fetches and replaces the whole list.
     */
    private int page = 1;
    protected int mTotal = 0;
    private boolean mIsError = false;
    private boolean mIsLoadMore = false;
    private StockDividendAdapter mAdapter;

    public static void start(Context context) {
        Intent i = new Intent(context, StockDividendActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_dividend;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Title text for the bar that BaseTitleActivity provides.
        mTvTitle.setText("股 权 分 红");
        stockRv.setLayoutManager(new LinearLayoutManager(StockDividendActivity.this));
        mAdapter = new StockDividendAdapter(info);
        stockRv.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> shareholderBonus());
        // With a zero finish duration, the header closes as soon as finishRefresh is called,
        // without staying on its finished state.
        refreshHeader.setFinishDuration(0);
        shareholderBonus();
    }


    private void shareholderBonus() {
        HttpManager.builder()
                .loader(StockDividendActivity.this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "shareholderBonus")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(obj -> {
                    refreshLayout.finishRefresh();
                    ShareholderBonusBean bean = HttpManager.getGson().fromJson(String.valueOf(obj), ShareholderBonusBean.class);
                    // Both totals are shown as the strings the server sends.
                    presentCodeTv.setText(bean.getData().getMember_info().getCredit());
                    creditShareholderallTv.setText(bean.getData().getMember_info().getCreditShareholderAll());
                    // Replaces rather than appends, so a refresh shows only the latest list and
                    // never repeats rows.
                    info.clear();
                    info.addAll(bean.getData().getList());
                    mAdapter.setNewData(info);
                    // For example, 0 entries shows the empty layout and hides the list, while 3
                    // entries shows the list and hides the empty layout.
                    if (bean.getData().getList().size() > 0) {
                        layoutEmpty.setVisibility(View.GONE);
                        stockRv.setVisibility(View.VISIBLE);
                    } else {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        stockRv.setVisibility(View.GONE);
                    }
                })
                .onRequestAfter(isCanceled -> {
                    // A failed request leaves the refresh header running: close it. A cancelled
                    // one comes from a screen that is closing, whose views are unbound.
                    if (!isCanceled) {
                        refreshLayout.finishRefresh();
                    }
                })
                .post();
    }

    /**
     * 初始化数据
     */
    private void initializeDate() {
        // Puts the paging and error flags back to their first-page state.
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
    }

    @OnClick(R.id.withdraw_deposit_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_deposit_tv:
                // Opens the cash-out screen.
                TasksCashoutActivity.start(StockDividendActivity.this);
                break;
        }
    }
}
