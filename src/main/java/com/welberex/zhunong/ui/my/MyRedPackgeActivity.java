/*
 * Shows the user's red packet balance above a paged list of its records. initViews sets up the
 * list and its load-more listener, then getData(false) loads page 1. Each scroll to the end calls
 * getData(true) while page has not passed pageCount. Every successful response updates the balance
 * text and sets page and pageCount from what the server reports. The cash-out button opens the
 * withdrawal screen, and a result with request code 1937 reloads from page 1.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.MyRedPackgeAdapter;
import com.welberex.zhunong.bean.my.wallet.RedPackgeRecord;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.tasks.RedPacketCashoutActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;

public class MyRedPackgeActivity extends BaseTitleActivity {

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MyRedPackgeActivity.class);
        mContext.startActivity(intent);
    }

    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * page is the next page to request and pageCount the last page the server reported; both start
     * at 1, so the first load-more check passes before any response arrives.
     */
    private int page = 1;
    private int pageCount = 1;
    private MyRedPackgeAdapter mAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("红包");
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyRedPackgeAdapter();
        // The empty view is inflated without a parent and handed to the adapter as its empty view,
        // with its own text replacing the layout's.
        View view = LayoutInflater.from(this).inflate(R.layout.record_empty, null);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无红包明细");
        mAdapter.setEmptyView(view);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv.setAdapter(mAdapter);
        // Paging check: with page 3 and pageCount 3 the third page is fetched; the server then
        // answers page 3, page becomes 4, and the next call ends load-more instead.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rv);

        getData(false);
    }

    /**
     * Requests one page of records for the stored user id. A refresh (isLoadMore false) resets
     * page to 1 and replaces the whole list; a load-more appends to the list and clears the
     * adapter's loading state.
     */
    void getData(boolean isLoadMore){
        if (!isLoadMore){
            page = 1;
        }
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act","red_packet_balance_item")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("page",String.valueOf(page))
                .onSuccess(response -> {
                    // The balance is read from every response, so a refresh and a load-more both
                    // keep it current.
                    String diamondBalance = response.getJSONObject("data").getString("red_packet_balance");
                    tvDiamond.setText(diamondBalance);
                    List<RedPackgeRecord> redPackgeRecords = HttpManager.getGson().fromJson(response.getJSONObject("data").getString("packet_log_list"),
                            new TypeToken<List<RedPackgeRecord>>(){}.getType());
                    if (isLoadMore){
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(redPackgeRecords);
                    }else {
                        mAdapter.isUseEmpty(true);
                        mAdapter.replaceData(redPackgeRecords);
                    }
                    // The next page comes from the server's page field plus one, not from the
                    // local counter.
                    page = response.getJSONObject("data").getInt("page") + 1;
                    pageCount = response.getJSONObject("data").getInt("page_count");
                }).onRequestAfter(result -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (isLoadMore && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                }).post();
    }

    @OnClick(R.id.tv_cash_out)
    public void onViewClicked() {
        RedPacketCashoutActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 1937 triggers a full reload from page 1.
        if (requestCode == 1937){
            getData(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpackge;
    }
}
