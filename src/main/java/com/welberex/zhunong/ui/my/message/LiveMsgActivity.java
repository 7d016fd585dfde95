/*
 * Shows the messages fetched with the live_msg_list action for one anchor, as a paged list with
 * pull-to-refresh and load-more. The anchor id, title and avatar URL arrive as intent extras set
 * by start. initData copies the extras into fields, and initViews uses the name as the title and
 * gives the avatar URL to the adapter, so the extras have to be read first. Paging state (page,
 * size of the last response, and a replace-or-append flag) is shared by refresh, load-more and
 * delete, and initializeDate resets it. Row callbacks delete a message and then reload from page
 * one, or mark a message read when its flag is "1".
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
import com.welberex.zhunong.adapter.my.message.LiveMsgAdapter;
import com.welberex.zhunong.bean.my.message.LiveMsgBean;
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

public class LiveMsgActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener, LiveMsgAdapter.OnDeleteActListener, LiveMsgAdapter.OnItemsClickListener , LiveMsgAdapter.OnGoClickListener {
    @BindView(R.id.live_rv)
    RecyclerView liveRv;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_tip1)
    TextView emptyTip1;

    /**
     * Backing list for the adapter; a replacing response clears and refills it, while later pages
     * are added through the adapter.
     */
    private List<LiveMsgBean.DataBean> info = new ArrayList<>();
    private LiveMsgAdapter mAdapter;

    private int page = 1;
    /**
     * Size of the latest response; load-more continues only when it is exactly 10.
     */
    protected int mTotal = 0;

    private boolean mIsError = false;
    private boolean mIsLoadMore = false;

    /**
     * Hold the start extras once initData has run; they are empty strings until then.
     */
    private String anchorIds = "";
    private String name = "";
    private String headUrl = "";

    /**
     * The three extras are read back under the same keys in initData.
     */
    public static void start(Context context, String anchorId, String name, String headUrl) {
        Intent intent = new Intent(context, LiveMsgActivity.class);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("name", name);
        intent.putExtra("headUrl", headUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_msg;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // name and headUrl must already hold the extras here, or the title and adapter get the
        // empty defaults.
        mTvTitle.setText(name);
        liveRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LiveMsgAdapter(info, headUrl);
        mAdapter.setOnLoadMoreListener(this, liveRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        liveRv.setAdapter(mAdapter);
        mAdapter.OnDeleteActListener(this);
        mAdapter.setOnItemsListener(this);
        mAdapter.OnGoListener(this);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initializeDate(true);
            getLiveMsgList();
        });
        refreshHeader.setFinishDuration(0);

        if (NetUtils.isNetworkAvailable()) {
            getLiveMsgList();
        } else {
            emptyImg.setImageResource(R.drawable.default_network); //默认无网络
            emptyTip1.setText("没有网络哦~");
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData(Bundle bundle, Bundle args) {
        // A key missing from the bundle yields null, which replaces the empty default.
        anchorIds = bundle.getString("anchorId");
        name = bundle.getString("name");
        headUrl = bundle.getString("headUrl");
    }


    /**
     * Posts uid, anchor_id and page. Example: after a reset, page 1 returns 10 items and replaces
     * the list, and mIsLoadMore turns true; page 2 is then appended with loadMoreComplete.
     */
    private void getLiveMsgList() {
        HttpManager.builder().loader(this).url("/userAuth.api.php").dataUserKeyParam("act", "live_msg_list")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("anchor_id", anchorIds)
                .dataUserKeyParam("p", String.valueOf(page))
                .onSuccess(s -> {
                    refreshLayout.finishRefresh();
                    LiveMsgBean bean = HttpManager.getGson().fromJson(String.valueOf(s), LiveMsgBean.class);
                    mTotal = bean.getData().size();
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        info.clear();
                        info.addAll(bean.getData());
                        mAdapter.setNewData(info);
                        // An empty replacing response swaps the list for the empty layout.
                        if (info.size() > 0) {
                            liveRv.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                        } else {
                            liveRv.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAdapter.addData(bean.getData());
                        mAdapter.loadMoreComplete();
                    }
                    mAdapter.setEnableLoadMore(true);
                }).onRequestAfter(isCanceled -> {
                    // A failed or cancelled request steps the page back so that load-more asks for
                    // the same page again.
                    if (RefreshUtils.endFailedRequest(isCanceled, refreshLayout, mAdapter, page)) {
                        page--;
                    }
                }).post();
    }

    private void initializeDate(boolean isTop) {
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
        if (isTop)
            liveRv.scrollToPosition(0);
    }


    @Override
    public void onLoadMoreRequested() {
        // After 650 ms, a last response of exactly 10 items with no error set fetches page + 1;
        // any other size ends paging through loadMoreEnd.
        AppUtils.runOnUIDelayed(() -> {
            if (10 != mTotal) { // 最后一页
                mAdapter.loadMoreEnd();
            } else if (!mIsError) { // 非最后一页
                page++;
                getLiveMsgList();
            } else { // 加载失败
                mIsError = true;
                mAdapter.loadMoreFail();
            }
        }, 650);
    }

    /**
     * Deletes by message id, then resets paging without scrolling and reloads page one so the
     * removed row disappears.
     */
    private void actDelete(String msgId) {
        HttpManager.builder().loader(this).url("/userAuth.api.php").dataUserKeyParam("act", "activity_msg_delete")
                    .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("msg_id", msgId)
                    .onSuccess(s -> {
                        ToastUtils.showShortToast("已删除~");
                        initializeDate(false);
                        getLiveMsgList();
                    }).post();
    }

    /**
     * Read report only; the response is ignored and the list is not reloaded.
     */
    private void actRead(String msgId) {
        HttpManager.builder().loader(this).url("/userAuth.api.php").dataUserKeyParam("act", "activity_msg_read")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", msgId)
                .onSuccess(result -> {
                }).post();
    }



    @Override
    public void onDeleteActClick(String id) {
        actDelete(id);
    }

    @Override
    public void onItemsClick(String isRead, String msg_id) {
        // Only an isRead value of "1" sends the read request.
        if (TextUtils.equals("1", isRead)){
            actRead(msg_id);
        }
    }

    @Override
    public void onGoActClick(String isRead, String id, String act_id) {

    }
}
