/*
 * Shows a paged list of order messages fetched from "/userAuth.api.php" with act "order_msg_list",
 * with pull-to-refresh and load-more. getOrderMsgList posts the request for the current page. The
 * first response after a reset replaces the list and toggles the empty layout; later responses are
 * appended. onLoadMoreRequested uses mTotal, the size of the last page, to decide whether to fetch
 * the next page. Refresh and a successful delete call initializeDate before refetching, and item
 * or shop clicks send a read request when isRead is "1" before opening the order detail or shop
 * screen.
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
import com.welberex.zhunong.adapter.my.message.OrderMsgAdapter;
import com.welberex.zhunong.bean.my.message.OrderMsgBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.utils.NetUtils;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.my.order.OrderSelfDetailActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.RefreshUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter routes load-more, delete, go-shop and item-click callbacks here once initViews has
 * registered this activity with it.
 */
public class OrderMsgActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener, OrderMsgAdapter.OnDeleteActListener, OrderMsgAdapter.OnGoShopClickListener, OrderMsgAdapter.OnItemsClickListener {
    @BindView(R.id.order_msg_rv)
    RecyclerView orderMsgRv;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_tip1)
    TextView emptyTip1;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    
    /**
     * Backing list handed to mAdapter; a first-page response clears it and refills it in place.
     */
    private List<OrderMsgBean.DataBean> info = new ArrayList<>();
    private OrderMsgAdapter mAdapter;

    /**
     * One-based page number sent as "p". onLoadMoreRequested increments it before fetching, and
     * initializeDate resets it to 1.
     */
    private int page = 1;
    /**
     * Item count of the most recent response, which onLoadMoreRequested compares with the page
     * size.
     */
    protected int mTotal = 0;
    private boolean mIsError = false;
    /**
     * When false, the next response replaces the list; the first response sets it true so later
     * ones append, until initializeDate clears it.
     */
    private boolean mIsLoadMore = false;
    
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderMsgActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_msg;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("订单");
        
        orderMsgRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list instance as info.
        mAdapter = new OrderMsgAdapter(info);
        mAdapter.setOnLoadMoreListener(this, orderMsgRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        orderMsgRv.setAdapter(mAdapter);
        mAdapter.OnDeleteActListener(this);
        mAdapter.setOnItemsListener(this);
        mAdapter.OnGoShopActListener(this);
        
        // Paging is reset and the list scrolled to the top before page 1 is requested, so the
        // response takes the replace branch.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initializeDate(true);
            getOrderMsgList();
        });

        // Sets the header's finish duration to 0 ms.
        refreshHeader.setFinishDuration(0);

        // With no network no request is sent, and the empty layout shows the network image and
        // message instead.
        if (NetUtils.isNetworkAvailable()) {
            getOrderMsgList();
        } else {
            emptyImg.setImageResource(R.drawable.default_network);
            emptyTip1.setText("没有网络哦~");
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void getOrderMsgList() {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "order_msg_list")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("p", String.valueOf(page))
                .onSuccess(object -> {
                    refreshLayout.finishRefresh();
                    // The raw response is converted to a string and parsed with the shared Gson
                    // instance.
                    OrderMsgBean orderMsgBean = HttpManager.getGson().fromJson(String.valueOf(object), OrderMsgBean.class);
                    // Recorded for both branches; for example, 10 items allow another load-more,
                    // while 7 end it.
                    mTotal = orderMsgBean.getData().size();
                    
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        info.clear();
                        info.addAll(orderMsgBean.getData());
                        mAdapter.setNewData(info);

                        // The empty layout appears only when a first-page response has no items;
                        // appends never change visibility.
                        if (info.size() > 0) {
                            orderMsgRv.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                        } else {
                            orderMsgRv.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAdapter.addData(orderMsgBean.getData());
                        mAdapter.loadMoreComplete();
                    }
                    // Load-more is re-enabled after every successful response.
                    mAdapter.setEnableLoadMore(true);
        }).onRequestAfter(isCanceled -> {
                    // When the helper returns true for a failed or canceled request, page is
                    // decremented, undoing the increment so the next attempt asks for the same
                    // page.
                    if (RefreshUtils.endFailedRequest(isCanceled, refreshLayout, mAdapter, page)) {
                        page--;
                    }
                }).post();
    }

    /**
     * 重置分页状态，isReset 为 true 时列表回到顶部
     */
    private void initializeDate(boolean isReset) {
        // Clears paging state so the next response is treated as a fresh first page.
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
        if (isReset) {
            // Only when isReset is set; a delete passes false, so the list keeps its scroll
            // position.
            orderMsgRv.scrollToPosition(0);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs 650 ms after the adapter asks for more.
        AppUtils.runOnUIDelayed(() -> {
            // 每页 10 条，不足一页说明没有更多
            if (10 != mTotal) {
                // Example: mTotal of 7 means the last page was short, so loading ends; only
                // exactly 10 continues.
                mAdapter.loadMoreEnd();
            } else {
                if (!mIsError) {
                    // Advances to the next page; getOrderMsgList appends because mIsLoadMore is
                    // already true.
                    page++;
                    getOrderMsgList();
                } else {
                    mIsError = true;
                    mAdapter.loadMoreFail();
                }
            }
        }, 650L);
    }

    //店铺动态 已读
    private void actRead(String id) {
        // The response is ignored, so the list is not refreshed after marking as read.
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_read")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", id)
                .onSuccess(object -> {
                    
                }).post();
    }

    //店铺动态 删除
    private void actDelete(String id) {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_delete")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", id)
                .onSuccess(object -> {
                    ToastUtils.showShortToast("已删除~");
                    // Deletion resets paging without scrolling, then refetches page 1 so the list
                    // matches the server.
                    initializeDate(false);
                    getOrderMsgList();
                }).post();
    }

    //进店
    @Override
    public void onGoShopActClick(String shopId, String isRead, String id) {
        // The read request is sent only when isRead equals "1". Navigation follows at once without
        // waiting for the response.
        if (TextUtils.equals("1", isRead)) {
            actRead(id);
        }
        
        ShopHomeActivity.start(this, shopId);
    }

    //删除
    @Override
    public void onDeleteActClick(String id) {
        actDelete(id);
    }

    //点击条目
    @Override
    public void onItemsClick(String id, String type, String isRead, String msgId) {
        if (TextUtils.equals("1", isRead)) {
            // The read call uses msgId, while the detail screen below receives id and type.
            actRead(msgId);
        }

        OrderSelfDetailActivity.startForResult(this, id, type, false);
    }
}
