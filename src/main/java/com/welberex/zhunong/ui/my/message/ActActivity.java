/*
 * Shows a paged list of activity messages, requested with act "msg_type_list_new" and type "4" and
 * displayed through MsgActAdapter. initViews sets up the list and requests the first page. The
 * adapter's load-more callback then requests later pages while page does not exceed mPageCount,
 * and getData updates both fields from the server's "filter" block after each successful response.
 * Tapping an item opens a screen chosen by its getTypeS value. When a MainDialogEvent arrives, a
 * blocking dialog is shown only if the stored marker equals "Act", and this class sets that marker
 * before it opens a live detail.
 */
package com.welberex.zhunong.ui.my.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.message.MsgActAdapter;
import com.welberex.zhunong.bean.my.message.MsgActBean;
import com.welberex.zhunong.bean.my.message.MsgActItem;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.ui.womanzone.WomanZoneActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.event.MainDialogEvent;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ActActivity extends BaseTitleActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MsgActAdapter mAdapter;
    /**
     * Number of the next page to request. getData(false) resets it to 1, and each success sets it
     * to the server's page plus one, so a response reporting page 2 leaves 3 here.
     */
    private int page = 1;
    /**
     * Total page count reported by the server. It starts at 1, so the load-more check allows one
     * request before any response has set it.
     */
    private int mPageCount = 1;

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ActActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act;
    }

    /**
     * Reacts only when the stored marker is "Act", which case 4 of the item click sets before
     * opening a live detail. Events that arrive while the marker holds some other value are
     * ignored here.
     */
    @Subscribe
    public void showLiveDialog(MainDialogEvent event) {
        if (TextUtils.equals("Act", SharedPreferencesUtils.getIsMain())) {
            new NormalSelectDialog.Builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setSingle("该账号已在其他地点登录")
                    .setOnDoneClickListener("确定", null)
                    .build().showDialog(this);
        }
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("活动消息");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MsgActAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_msg, recyclerView, false);
        mAdapter.setEmptyView(inflate);
        // The empty view stays off until the first successful response turns it on, so the
        // placeholder does not appear while the first page is still loading.
        mAdapter.isUseEmpty(false);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Selects the destination from the item's type. Types other than 2 to 6 match no case,
            // so the tap does nothing.
            switch (mAdapter.getData().get(position).getTypeS()) {
                case 2:
                    NormalWebActivity.start(ActActivity.this, "活动消息", mAdapter.getData().get(position).getRedirectUrl());
                    break;
                case 3:
                    // For type 3 the redirect value is read as a numeric goods id.
                    // Integer.parseInt throws if it is not an integer string.
                    MallGoodsActivity.start(ActActivity.this, Integer.parseInt(mAdapter.getData().get(position).getRedirectUrl()));
                    break;
                case 4:
                    // The marker is stored before the live screen opens, so a MainDialogEvent that
                    // arrives afterward passes the check in showLiveDialog.
                    SharedPreferencesUtils.setIsMain("Act");
                    LiveDetailActivity2.start(ActActivity.this, mAdapter.getData().get(position).getRedirectUrl());
                    break;
                case 5:
                    ShopHomeActivity.start(ActActivity.this, mAdapter.getData().get(position).getRedirectUrl());
                    break;
                case 6:
                    if (SharedPreferencesUtils.isLogin()) {
                        WomanZoneActivity.start(ActActivity.this);
                    } else {
                        LoginActivity.startForResult(ActActivity.this);
                    }
                    break;
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // With page 3 and mPageCount 2, this check fails and the adapter is told that no more
            // data exists. With page 2 and mPageCount 2, the last page is requested.
            if(page <= mPageCount){
                getData(true);
            }else{
                mAdapter.loadMoreEnd();
            }
        }, recyclerView);
        // First load replaces the data and resets page to 1.
        getData(false);
    }

    /**
     * Builds one POST for the current page. On success, a fresh load replaces the adapter data,
     * while a load-more appends to it and first ends the loading state.
     */
    private void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            page = 1;
        }
        HttpManager.builder().loader(this).url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_type_list_new")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("page", String.valueOf(page))
                .dataUserKeyParam("type", "4")
                .onSuccess(response -> {
                    // Only data.list is parsed into beans. The adapter converts them through its
                    // add and replace methods.
                    List<MsgActBean> list = HttpManager.getGson().fromJson(response.getJSONObject("data").getString("list"), new TypeToken<List<MsgActBean>>() {
                    }.getType());
                    if (isLoadMore) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addDataFromBean(list);
                    } else {
                        mAdapter.replaceDataFromBean(list);
                    }
                    // From now on an empty result shows the inflated empty_msg layout.
                    mAdapter.isUseEmpty(true);
                    // The next page is taken from the server's reported page, not from local
                    // counting, so the server decides how far the list advances.
                    page = response.getJSONObject("data").getJSONObject("filter").getInt("page") + 1;
                    mPageCount = response.getJSONObject("data").getJSONObject("filter").getInt("page_count");
                }).onRequestAfter(result -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (isLoadMore && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                }).post();
    }
}
