/*
 * Lists order messages with paging; tapping a row only marks it read locally. getData is the
 * single request path: a false flag restarts at page 1 and replaces the rows, and a true flag
 * appends the next page for the load-more listener. Each success stores the parsed response in
 * dataBean, whose filter supplies the page count the load-more listener checks, and advances page
 * by one.
 */
package com.welberex.zhunong.ui.my.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.message.MsgOrderAdapter;
import com.welberex.zhunong.bean.my.message.MsgBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

public class MsgOrderActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MsgOrderAdapter mAdapter;
    /**
     * Last successful response; null until the first request succeeds, and the load-more check
     * reads its page count.
     */
    private MsgBean dataBean;
    /**
     * Next page to request; counted up locally after each success rather than taken from the
     * server.
     */
    private int page = 1;


    public static void start(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, MsgOrderActivity.class);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("订单消息");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MsgOrderAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_msg, recyclerView, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the local row is changed; no request is made here.
            mAdapter.getData().get(position).setNoRead(0);
            mAdapter.notifyItemChanged(position);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Example: after the first load page is 2; with a page count of 1, 2 <= 1 fails and
            // loadMoreEnd closes the footer, and with a count of 3 page 2 is requested.
            if (page <= dataBean.getFilter().getPageCount()) {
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
                .dataUserKeyParam("type", "1")
                .onSuccess(response -> {
                    MsgBean msgBean = HttpManager.getGson().fromJson(response.getString("data"), MsgBean.class);
                    dataBean = msgBean;
                    if (isLoad) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(dataBean.getList());
                    } else {
                        mAdapter.replaceData(msgBean.getList());
                    }
                    mAdapter.isUseEmpty(true);
                    // Incremented only on success, so a failed request leaves page unchanged and a
                    // retry asks for the same page.
                    page++;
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
