/*
 * Shows the user's activity notices. It fetches pages with act "activity_msg_list" into a list
 * shared with ActNewsAdapter and supports pull-to-refresh, load-more, deletion and marking items
 * read. Refresh and delete both call initializeDate and then getActMsgList. mIsLoadMore decides
 * whether a response replaces or extends the list, and mTotal (the size of the last page) decides
 * whether load-more continues. Item clicks can send a read request and then open a screen chosen
 * by type. A MainDialogEvent shows a dialog only when the stored marker is "Acts", which is set
 * before a live detail opens.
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
import com.welberex.zhunong.adapter.my.message.ActNewsAdapter;
import com.welberex.zhunong.bean.my.message.ActMsgBean;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.utils.NetUtils;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.RefreshUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.event.MainDialogEvent;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 活动通知
 */
public class ActNewsActivity extends BaseTitleActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, ActNewsAdapter.OnDeleteActListener,ActNewsAdapter.OnItemsClickListener{

    @BindView(R.id.act_rv)
    RecyclerView actRv;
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
     * The same list object is passed to the adapter and to setNewData. It is cleared and refilled
     * in place on each first-page load.
     */
    private List<ActMsgBean.DataBean> info = new ArrayList<>();
    private ActNewsAdapter mAdapter;

    private int page = 1;
    /**
     * Number of items in the last response. onLoadMoreRequested treats exactly 10 as a full page
     * and anything else as the end of the list.
     */
    protected int mTotal = 0;
    /**
     * Consulted by onLoadMoreRequested and reset to false by initializeDate.
     */
    private boolean mIsError = false;
    /**
     * False means the next success replaces the list. That first success sets it to true, so later
     * responses are appended.
     */
    private boolean mIsLoadMore = false;   //是否是加载更多


    public static void start(Context context) {
        Intent intent = new Intent(context, ActNewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_act_new;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Subscribe
    public void showLiveDialog(MainDialogEvent event) {
        // Matches only the "Acts" marker that onItemsClick sets for type 4, so events meant for
        // other screens are ignored.
        if (TextUtils.equals("Acts", SharedPreferencesUtils.getIsMain())) {
            new NormalSelectDialog.Builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setSingle("该账号已在其他地点登录")
                    .setOnDoneClickListener("确定", null)
                    .build().showDialog(this);
        }
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("活动通知");

        actRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ActNewsAdapter(this.info);
        // This activity itself receives load-more requests, through onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, actRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        actRv.setAdapter(mAdapter);
        mAdapter.OnDeleteActListener(this);
        mAdapter.setOnItemsListener(this);
        //刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resets paging and scrolls to the top before asking for page 1 again, so the response
            // replaces the list.
            initializeDate(true);
            getActMsgList();
        });
        // A finish duration of 0 closes the refresh header immediately once finishRefresh is
        // called.
        refreshHeader.setFinishDuration(0);
        // When offline, no request is made and the empty layout shows the no-network image and
        // text instead.
        if (NetUtils.isNetworkAvailable()) {
            getActMsgList();
        } else {
            emptyImg.setImageResource(R.drawable.default_network);
            emptyTip1.setText("没有网络哦~");
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }
    //活动通知列表
    private void getActMsgList(){
        HttpManager.builder().loader(this).url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_list")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("p", String.valueOf(page))
                .onSuccess(response -> {
                    // 关闭刷新
                    refreshLayout.finishRefresh();
                    // The whole response is parsed into ActMsgBean, and its data list holds the
                    // page's items.
                    ActMsgBean actMsgBean = HttpManager.getGson().fromJson(String.valueOf(response), ActMsgBean.class);
                    mTotal = actMsgBean.getData().size();
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        info.clear();
                        info.addAll(actMsgBean.getData());
                        mAdapter.setNewData(info);
                        // The list and the empty layout swap visibility based on whether the first
                        // page returned any items.
                        if(info.size()>0){
                            actRv.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                        }else{
                            actRv.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }

                    } else {                                    // 加载更多
                        // Later pages are appended, and the adapter's loading state is ended so it
                        // can request again.
                        mAdapter.addData(actMsgBean.getData());
                        mAdapter.loadMoreComplete();
                    }
                    mAdapter.setEnableLoadMore(true);
                }).onRequestAfter(isCanceled -> {
                    // When RefreshUtils reports a failed request, page is stepped back. The next
                    // load-more then increments it to the same page number and retries, for
                    // example failing on page 3 leaves 2.
                    if (RefreshUtils.endFailedRequest(isCanceled, refreshLayout, mAdapter, page)) {
                        page--;
                    }
                }).post();
    }
    //删除
    private void actDelete(String msg_id){
        HttpManager.builder().loader(this).url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_delete")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", msg_id)
                .onSuccess(response -> {
                    ToastUtils.showShortToast("已删除~");
                    // After a delete the list reloads from page 1 without scrolling, replacing the
                    // current items.
                    initializeDate(false);
                    getActMsgList();
                }).post();
    }
    //已读
    private void actRead(String msg_id){
        // Tells the server the message was read. The response is not used.
        HttpManager.builder().loader(this).url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_read")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", msg_id)
                .onSuccess(response -> {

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
        // Only the pull-to-refresh path scrolls back to the top. Delete passes false and keeps the
        // scroll position.
        if (isScrollTo) actRv.scrollToPosition(0);
    }

    @Override
    public void onLoadMoreRequested() {
        // The decision runs 650 ms after the request on the UI thread.
        AppUtils.runOnUIDelayed(() -> {
            // A last page of 7 items ends the list. A page of exactly 10 increments page and
            // fetches the next one.
            if (10 != mTotal) {
                // 全部加载完毕
                mAdapter.loadMoreEnd();

            } else {
                if (!mIsError) {
                    page++;
                    getActMsgList();
                } else {
                    mIsError = true;
                    mAdapter.loadMoreFail();
                }
            }
        }, 650);
    }

    @Override
    public void onDeleteActClick(String msg_id) {
        actDelete(msg_id);
    }
    @Override
    public void onItemsClick(int type, String msg_id, String read_flag, String redirect_url, boolean isRead, String detailsUrl, String title, String time) {
        // A read_flag of "1" sends a read request for this message before any navigation.
        if(TextUtils.equals("1",read_flag)){
            actRead(msg_id);
        }
        // Navigation happens only when isRead is false. Types 1, 2 and 14 open nothing.
        if(!isRead){
            switch (type) {
                case 1:
                case 2:
                case 14:
                    break;
                case 3:
                    // For type 3 the redirect value must be an integer goods id, or parseInt
                    // throws.
                    MallGoodsActivity.startForResult(this, Integer.parseInt(redirect_url));
                    break;
                case 4:
                    SharedPreferencesUtils.setIsMain("Acts");
                    LiveDetailActivity2.start(this, redirect_url);
                    break;
                case 5:
                    ShopHomeActivity.start(ActNewsActivity.this, redirect_url);
                    break;
                default:
                    // Any other type opens the generic details page with the details URL, title
                    // and time.
                    MsgDetailsActivity.start(this, detailsUrl,"活动通知", time, title);
                    break;
            }
        }
    }
}
