/*
 * Lists the user's account notifications a page at a time, with pull-to-refresh, load-more, delete
 * and mark-as-read. getAccountMsgList posts the request for the current page, and the mIsLoadMore
 * flag decides whether the result replaces the list and updates the empty view or is appended to
 * it. Refresh and delete reset paging through initializeDate before reloading. Load-more advances
 * the page only when the previous page came back with exactly ten items. With no network at start,
 * no request is made and the empty layout shows a no-network message.
 */
package com.welberex.zhunong.ui.my.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.message.AccountMsgAdapter;
import com.welberex.zhunong.bean.my.message.AccountMsgBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.utils.NetUtils;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.RefreshUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class AccountMsgActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener, AccountMsgAdapter.OnDeleteActListener, AccountMsgAdapter.OnItemsClickListener {


    @BindView(R.id.account_rv)
    RecyclerView accountRv;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_tip1)
    TextView emptyTip1;

    /**
     * Backing list handed to the adapter; a first-page load clears and refills it.
     */
    private List<AccountMsgBean.DataBean> info = new ArrayList<>();
    private AccountMsgAdapter mAdapter;
    /**
     * Page number sent as p; it is stepped back by one when the after-request check reports a
     * failure, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Item count of the most recent response; load-more uses it to tell a full page from the last
     * one.
     */
    protected int mTotal = 0;
    private boolean mIsError = false;
    /**
     * False until the first page after a reset has been shown; while it is false, the next
     * response replaces the list instead of appending.
     */
    private boolean mIsLoadMore = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_msg;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("账户通知");
        accountRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AccountMsgAdapter(info);
        mAdapter.setOnLoadMoreListener(this, accountRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        accountRv.setAdapter(mAdapter);
        mAdapter.OnDeleteActListener(this);
        mAdapter.setOnItemsListener(this);

        //刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            initializeDate(true);
            getAccountMsgList();
        });
        refreshHeader.setFinishDuration(0);
        boolean networkAvailable = NetUtils.isNetworkAvailable();
        if (networkAvailable) {
            getAccountMsgList();
        } else {
            //没有网络
            emptyImg.setImageResource(R.drawable.default_network);
            emptyTip1.setText("没有网络哦~");
            layoutEmpty.setVisibility(View.VISIBLE);


        }
    }

    private void getAccountMsgList() {
        HttpManager.builder().loader(this).url("/userAuth.api.php")
                .dataUserKeyParam("act", "account_msg_list")//账户消息接口
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("p", String.valueOf(page))
                .onSuccess(object -> {
                    refreshLayout.finishRefresh();
                    // The whole response object is turned back into a string and parsed into the
                    // bean, whose data holds the messages on this page.
                    AccountMsgBean accountMsgBean = HttpManager.getGson().fromJson(String.valueOf(object), AccountMsgBean.class);
                    mTotal = accountMsgBean.getData().size();
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        info.clear();
                        info.addAll(accountMsgBean.getData());
                        mAdapter.setNewData(info);
                        if (info.size() > 0) {
                            accountRv.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                        } else {
                            accountRv.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }

                    } else {
                        mAdapter.addData(accountMsgBean.getData());
                        mAdapter.loadMoreComplete();
                    }
                    mAdapter.setEnableLoadMore(true);
                }).onRequestAfter(isCanceled -> {
                    // When RefreshUtils.endFailedRequest returns true, page is decremented,
                    // undoing the increment made by load-more.
                    if (RefreshUtils.endFailedRequest(isCanceled, refreshLayout, mAdapter, page)) {
                        page--;
                    }
                }).post();
    }

    /**
     * Clears paging state so the next response starts a fresh list from page 1; scrolling to the
     * top happens only for a pull-to-refresh.
     */
    private void initializeDate(boolean isRefresh) {
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
        if (isRefresh) accountRv.scrollToPosition(0);
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // After 650 ms, a last page of exactly ten items is taken to mean more may follow, so the
        // next page is requested; any other count ends loading. Example: pages of 10 and then 7
        // items fetch page 2, then stop.
        AppUtils.runOnUIDelayed(() -> {
            if (10 == mTotal) {
                if (!mIsError) {
                    page++;
                    getAccountMsgList();
                } else {
                    mIsError = true;
                    mAdapter.loadMoreFail();
                }
            } else {
                mAdapter.loadMoreEnd();
            }
        }, 650);

    }

    /* 删除消息 */
    private void actDelete(String activityId) {
        HttpManager.builder().loader(this).url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_delete")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", activityId)
                .onSuccess(object -> {
                    // Reloads from page 1 without scrolling so the list no longer shows the
                    // deleted message.
                    ToastUtils.showShortToast("已删除~");
                    initializeDate(false);
                    getAccountMsgList();
                }).post();
    }

    /* 消息已读 */
    private void actRead(String activityId) {
        // The response is ignored, and the list is not reloaded after marking a message read.
        HttpManager.builder().loader(this).url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_read")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", activityId)
                .onSuccess(object -> {
                }).post();
    }

    @Override
    public void onDeleteActClick(String activityId) {
        actDelete(activityId);

    }

    @Override
    public void onItemsClick(String actRead, String activityId, String actTitle, String actTime, String actContent) {
        // Only a message whose read flag is "1" triggers the read request; the detail screen opens
        // either way.
        if (TextUtils.equals("1", actRead)) {
            actRead(activityId);
        }
        MsgDetailsActivity.start(AccountMsgActivity.this, actTitle, "账户通知", actTime, actContent);

    }

}
