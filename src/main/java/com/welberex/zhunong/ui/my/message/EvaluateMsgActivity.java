/*
 * Lists the merchant evaluation messages. It requests pages with act "comment_msg_list" into a
 * list shared with EvaluateMsgAdapter, and it supports pull-to-refresh, load-more, deleting and
 * marking read. Refresh and delete reset paging with initializeDate and reload page 1. mIsLoadMore
 * chooses between replacing and appending, and mTotal, the size of the last page, decides whether
 * load-more continues. Tapping an item may send a read request and then always opens the
 * evaluation details for that message.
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
import com.welberex.zhunong.adapter.my.message.EvaluateMsgAdapter;
import com.welberex.zhunong.bean.my.message.CommentMsgBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.utils.NetUtils;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.mall.EvaluationDetailsActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.RefreshUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class EvaluateMsgActivity extends BaseTitleActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, EvaluateMsgAdapter.OnDeleteActListener,EvaluateMsgAdapter.OnItemsClickListener{

    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_tip1)
    TextView emptyTip1;

    /**
     * Shared with the adapter and refilled in place on each first-page load.
     */
    private List<CommentMsgBean.DataBean> info = new ArrayList<>();
    private EvaluateMsgAdapter mAdapter;

    private int page = 1;
    /**
     * Size of the last response. Exactly 10 counts as a full page that may have more after it.
     */
    protected int mTotal = 0;
    private boolean mIsError = false;
    /**
     * False makes the next success replace the list. That success sets it to true, so later pages
     * are appended.
     */
    private boolean mIsLoadMore = false;   //是否是加载更多

    public static void start(Context context) {
        Intent intent = new Intent(context, EvaluateMsgActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_msg;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("商家评价");

        commentRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EvaluateMsgAdapter(this.info);
        mAdapter.setOnLoadMoreListener(this, commentRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        commentRv.setAdapter(mAdapter);
        mAdapter.OnDeleteActListener(this);
        mAdapter.setOnItemsListener(this);
        //刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resets paging and scrolls to the top before requesting page 1 again.
            initializeDate(true);
            getCommentMsgList();
        });
        refreshHeader.setFinishDuration(0);
        // When offline, no request is made and the empty layout shows the no-network image and
        // text.
        if (NetUtils.isNetworkAvailable()) {
            getCommentMsgList();
        } else {
            emptyImg.setImageResource(R.drawable.default_network);
            emptyTip1.setText("没有网络哦~");
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }
    //商家评价消息列表
    private void getCommentMsgList(){
        HttpManager.builder().loader(this).url("/userAuth.api.php")
                .dataUserKeyParam("act", "comment_msg_list")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("p", String.valueOf(page))
                .onSuccess(response -> {
                    // 关闭刷新
                    refreshLayout.finishRefresh();
                    // The whole response is parsed, and its data list holds this page's evaluation
                    // messages.
                    CommentMsgBean commentMsgBean = HttpManager.getGson().fromJson(String.valueOf(response), CommentMsgBean.class);
                    mTotal = commentMsgBean.getData().size();
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        info.clear();
                        info.addAll(commentMsgBean.getData());
                        mAdapter.setNewData(info);
                        // Shows the list when the first page has items, and otherwise shows the
                        // empty layout.
                        if(info.size()>0){
                            commentRv.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                        }else{
                            commentRv.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }

                    } else {                                    // 加载更多
                        // Appends the new page and ends the adapter's loading state.
                        mAdapter.addData(commentMsgBean.getData());
                        mAdapter.loadMoreComplete();
                    }
                    mAdapter.setEnableLoadMore(true);
                }).onRequestAfter(isCanceled -> {
                    // When RefreshUtils reports a failed request, page is stepped back so the next
                    // load-more asks for the same page again.
                    if (RefreshUtils.endFailedRequest(isCanceled, refreshLayout, mAdapter, page)) {
                        page--;
                    }
                }).post();
    }
    /**
     * 重置请求数据
     */
    private void initializeDate(boolean isScrollTo) {
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
        if (isScrollTo) commentRv.scrollToPosition(0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Runs 650 ms later on the UI thread. A last page of fewer than 10 items, such as 4, ends
        // the list, while a page of exactly 10 fetches the next page.
        AppUtils.runOnUIDelayed(() -> {
            if (10 != mTotal) {
                // 全部加载完毕
                mAdapter.loadMoreEnd();

            } else {
                if (!mIsError) {
                    page++;
                    getCommentMsgList();
                } else {
                    mIsError = true;
                    mAdapter.loadMoreFail();
                }
            }
        }, 650);
    }
    //删除
    private void actDelete(String msg_id){
        // Sends the delete request with the "activity_msg_delete" action. On success it shows a
        // toast and reloads from page 1 without scrolling.
        HttpManager.builder().loader(this).url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_delete")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", msg_id)
                .onSuccess(response -> {
                    ToastUtils.showShortToast("已删除~");
                    initializeDate(false);
                    getCommentMsgList();
                }).post();
    }
    //已读
    private void actRead(String msg_id){
        // Sends the read request with the "activity_msg_read" action. The response is not used.
        HttpManager.builder().loader(this).url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_read")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", msg_id)
                .onSuccess(response -> {

                }).post();
    }
    @Override
    public void onDeleteActClick(String msgId) {
        actDelete(msgId);
    }

    @Override
    public void onItemsClick(String readFlag, String msgId, String msgDetailsUrl) {
        // A readFlag of "1" sends a read request first. The details screen opens whatever the flag
        // is.
        if(TextUtils.equals("1",readFlag)){
            actRead(msgId);
        }
        EvaluationDetailsActivity.start(this,msgDetailsUrl);
    }


}
