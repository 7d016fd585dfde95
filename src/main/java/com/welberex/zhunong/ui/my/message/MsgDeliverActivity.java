/*
 * Lists transaction and logistics messages with paging and opens the related order or return when
 * a row is tapped. getData is the one request path: a false flag resets to page 1 and replaces the
 * rows, and a true flag appends the next page for the load-more listener. After each success, page
 * holds the next page to ask for and mPageCount the server's total, which the load-more listener
 * compares. Tapping a row also marks it read locally.
 */
package com.welberex.zhunong.ui.my.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.message.MsgDeliverAdapter;
import com.welberex.zhunong.bean.my.message.MsgDeliverBean;
import com.welberex.zhunong.bean.my.message.MsgDeliverItem;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.my.order.OrderSelfDetailActivity;
import com.welberex.zhunong.ui.my.order.ReturnDetailActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;

public class MsgDeliverActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MsgDeliverAdapter mAdapter;
    /**
     * Next page to request, not the last one loaded; set to the server's page plus one after each
     * success.
     */
    private int page = 1;
    private int mPageCount = 1;

    public static void start(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, MsgDeliverActivity.class);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("交易物流");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MsgDeliverAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_msg, recyclerView, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgDeliverItem item = mAdapter.getData().get(position);
            // Jump position 1 opens the order detail and 2 the return detail; any other value
            // opens nothing, but the row is still marked read below.
            if(item.getJumpPosition() == 1){
                OrderSelfDetailActivity.startForResult(this, item.getJumpId(),item.getVersion(),false);
            }else if(item.getJumpPosition() == 2){
                //退货
                ReturnDetailActivity.startForResult(this, item.getJumpId());
            }
            // Only the local row changes here; notifyItemChanged redraws that one row so its
            // unread state updates.
            mAdapter.getData().get(position).setNoRead(0);
            mAdapter.notifyItemChanged(position);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Example: after a first response with page 1 and page_count 2, page is 2 and 2 <= 2
            // requests page 2; that response sets page to 3, so the next call ends loading.
            if (page <= mPageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recyclerView);
        getData(false);
    }

    private void getData(boolean isLoad) {
        if (!isLoad) {
            page = 1;
        }
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_type_list_new")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("page", String.valueOf(page))
                .dataUserKeyParam("type", "2")
                .onSuccess(response -> {
                    // The list is read as a raw JSON string and parsed with a TypeToken because
                    // Gson needs the full generic type to build a List of MsgDeliverBean.
                    String list = response.getJSONObject("data").getString("list");
                    List<MsgDeliverBean> msgDeliverBeans = HttpManager.getGson().fromJson(list,new TypeToken<List<MsgDeliverBean>>() {}.getType());
                    if (isLoad) {
                        mAdapter.loadMoreComplete();
                        // The adapter rows are MsgDeliverItem, so the parsed beans go through the
                        // adapter's own FromBean methods rather than addData or replaceData.
                        mAdapter.addDataFromBean(msgDeliverBeans);
                    } else {
                        mAdapter.replaceDataFromBean(msgDeliverBeans);
                    }
                    mAdapter.isUseEmpty(true);
                    page = response.getJSONObject("data").getJSONObject("filter").getInt("page") + 1;
                    mPageCount = response.getJSONObject("data").getJSONObject("filter").getInt("page_count");
                }).onRequestAfter(result -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (isLoad && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                }).post();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_act;
    }
}
