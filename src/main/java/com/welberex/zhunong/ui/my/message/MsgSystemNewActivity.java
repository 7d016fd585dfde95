/*
 * Shows system notifications with pull-to-refresh and adapter load-more, paging through
 * "system_msg_list" with the "p" parameter. Shared state links the methods: info backs the
 * adapter, page is the current page, mTotal is the size of the last response, and mIsLoadMore
 * decides whether a response replaces or appends. initializeDate resets that state before a
 * refresh or after a delete and before the next getSystemMsgList. onLoadMoreRequested treats a
 * response of 10 items as a full page. An item tap marks the item read and routes by typeS.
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
import com.welberex.zhunong.adapter.my.message.MsgSystemNewAdapter;
import com.welberex.zhunong.bean.my.apply.ApplyShop;
import com.welberex.zhunong.bean.my.message.SystemMsgBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.network.utils.NetUtils;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.my.ShopResultActivity;
import com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.RefreshUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MsgSystemNewActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        MsgSystemNewAdapter.OnDeleteActListener, MsgSystemNewAdapter.OnItemsClickListener {
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_tip1)
    TextView emptyTip1;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.system_rv)
    RecyclerView systemRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The list handed to the adapter. A first-page load clears and refills it in place.
     */
    private List<SystemMsgBean.DataBean> info = new ArrayList<>();
    private MsgSystemNewAdapter mAdapter;
    private int page = 1;
    /**
     * The number of items in the most recent response. It is compared against 10 to decide whether
     * another page may exist.
     */
    protected int mTotal = 0;
    /**
     * mIsLoadMore false means the next response replaces the list; it is set true after that first
     * page so later responses append. initializeDate resets both flags to false.
     */
    private boolean mIsError = false, mIsLoadMore = false;

    /**
     * These values are compared against ApplyShop.getStatus() in onAuditClick.
     */
    private static final String STATUS_ING = "1";
    private static final String STATUS_COMPLETE = "2";
    private static final String STATUS_FAIL = "3";

    /**
     * Accepts any Context and starts the screen with no extras.
     */
    public static void start(Context baseActivity) {
        Intent intent = new Intent(baseActivity, MsgSystemNewActivity.class);
        baseActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_system_new;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("系统通知");
        systemRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MsgSystemNewAdapter(info);
        // Load-more events from the adapter arrive in onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(MsgSystemNewActivity.this, systemRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        systemRv.setAdapter(mAdapter);
        mAdapter.OnDeleteActListener(this);
        mAdapter.setOnItemsListener(this);

        // A pull-to-refresh resets the paging state, scrolls to the top and reloads page 1.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            initializeDate(true);
            getSystemMsgList();
        });
        refreshHeader.setFinishDuration(0);
        // With no network, no request is sent. The empty layout instead shows a network image and
        // message.
        if (NetUtils.isNetworkAvailable()) {
            getSystemMsgList();
        } else {
            emptyImg.setImageResource(R.drawable.default_network);
            emptyTip1.setText("没有网络哦~");
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void getSystemMsgList() {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "system_msg_list")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("p", String.valueOf(page))
                .onSuccess(response -> {
                    // The refresh indicator is finished on every successful response, including
                    // load-more responses.
                    refreshLayout.finishRefresh();
                    // The whole response, not just its data field, is parsed into SystemMsgBean.
                    SystemMsgBean systemMsgBean = HttpManager.getGson().fromJson(String.valueOf(response), SystemMsgBean.class);
                    // For example, 10 items lets the next load-more request page + 1, while 7
                    // items makes the next load-more end.
                    mTotal = systemMsgBean.getData().size();
                    // This first-page branch refills info and toggles the empty layout.
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        info.clear();
                        info.addAll(systemMsgBean.getData());
                        mAdapter.setNewData(info);
                        if (info.size() > 0) {
                            systemRv.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                        } else {
                            systemRv.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAdapter.addData(systemMsgBean.getData());
                        mAdapter.loadMoreComplete();
                    }
                    // Load-more is re-enabled after every successful response, for both first and
                    // later pages.
                    mAdapter.setEnableLoadMore(true);
                }).onRequestAfter(isCanceled -> {
                    // When RefreshUtils.endFailedRequest returns true, page is stepped back so
                    // that the page incremented in onLoadMoreRequested is requested again next
                    // time.
                    if (RefreshUtils.endFailedRequest(isCanceled, refreshLayout, mAdapter, page)) {
                        page--;
                    }
                }).post();
    }

    /**
     * Resets paging so the next getSystemMsgList replaces the list from page 1. needToTop scrolls
     * to the first row; refresh passes true, delete passes false.
     */
    private void initializeDate(boolean needToTop) {
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
        if (needToTop) {
            systemRv.scrollToPosition(0);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs after a delay of 650 on the UI side. For example, a last response of 6
        // items ends loading, while 10 items increments page and fetches again.
        AppUtils.runOnUIDelayed(() -> {
            if (10 != mTotal) { //不满一页 加载完毕
                mAdapter.loadMoreEnd();
            } else {
                if (!mIsError) { // 正常加载未出错
                    page++;
                    getSystemMsgList();
                } else { //出现了异常
                    mIsError = true;
                    mAdapter.loadMoreFail();// 异常处理
                }
            }
        }, 650);
    }

    /**
     * On success the list is reloaded from page 1 without scrolling, so the deleted item
     * disappears.
     */
    private void actDelete(String msgId) {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_delete")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", msgId)
                .onSuccess(response -> {
                    ToastUtils.showShortToast("已删除~");
                    initializeDate(false);
                    getSystemMsgList();
                }).post();
    }

    /**
     * The response is ignored, and the list is not refreshed after marking an item read.
     */
    private void actRead(String msgId) {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_read")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", msgId)
                .onSuccess(response -> {
                }).post();
    }

    @Override
    public void onDeleteActClick(String msgId) {
        actDelete(msgId);
    }

    /**
     * The read request, sent only when isRead is "1", does not depend on typeS. typeS 22 and 23
     * both open special benefits, 31 and 32 check the shop audit status, and 20 and 24 do nothing.
     * Any other value opens the detail screen with the title, time and message.
     */
    @Override
    public void onItemsClick(String isRead, String msgId, int typeS, String title, String msg, String time) {
        if (TextUtils.equals("1", isRead)) {//标记已读
            actRead(msgId);
        }
        if (typeS == 8) {
            CertificationResultActivity.start(this, CertificationResultActivity.STATUS_EXAMINE);
        } else if (typeS == 1) {
            CertificationResultActivity.start(this, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
        } else if (typeS == 2) {
            CertificationResultActivity.start(this, CertificationResultActivity.STATUS_SUCCESS);
        } else if (typeS == 20) {

        } else if (typeS == 22) {
            SpecialBenefitsActivity.start(this);
        } else if (typeS == 23) {
            SpecialBenefitsActivity.start(this);
        } else if (typeS == 31 || typeS == 32) {
            onAuditClick();
        } else if (typeS == 24) {

        } else {
            MsgDetailsActivity.start(this, title, "系统通知", time, msg);
        }
    }

    //商家入驻
    private void onAuditClick() {
        // Statuses 1, 2 and 3 each open the message-result screen with that status. Any other
        // status, including "0", does nothing.
        HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "shop_join_v1")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<ApplyShop>() {
                    @Override
                    public void onSuccess(ApplyShop applyShop, String msg) {
                        switch (applyShop.getStatus()) {
                            case STATUS_ING://1审核中
                                ShopResultActivity.startMsgResult(STATUS_ING, MsgSystemNewActivity.this, applyShop);
                                break;
                            case STATUS_COMPLETE: //2审核通过
                                ShopResultActivity.startMsgResult(STATUS_COMPLETE, MsgSystemNewActivity.this, applyShop);
                                break;
                            case STATUS_FAIL: //3审核失败
                                ShopResultActivity.startMsgResult(STATUS_FAIL, MsgSystemNewActivity.this, applyShop);
                                break;
                            default:
                        }
                    }
                })
                .post();
    }

}
