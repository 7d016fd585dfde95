/*
 * Shows the system-message list (type "3") with paging driven by the adapter's load-more.
 * getData(false) starts from page 1 and replaces the data; getData(true) appends. After each
 * response, page is set to the server's page plus one and mPageCount to its page count, and the
 * load-more listener compares the two. Item taps are routed by typeS to certification results, a
 * mall goods page, the shop-application flow, the task center or a coupon web page.
 */
package com.welberex.zhunong.ui.my.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.message.MsgSystemAdapter;
import com.welberex.zhunong.bean.my.apply.ApplyShop;
import com.welberex.zhunong.bean.my.message.MsgSystemBean;
import com.welberex.zhunong.bean.my.message.MsgSystemItem;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.my.ShopResultActivity;
import com.welberex.zhunong.ui.my.apply.ApplyShopActivity2;
import com.welberex.zhunong.ui.tasks.TasksCentersActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;

/**
 * @Desc: 系统消息列表页
 */
public class MsgSystemActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MsgSystemAdapter mAdapter;

    /**
     * The next page to request. Every successful response sets it to the server's page plus one.
     */
    private int page = 1;
    /**
     * The server's total page count, taken from data.filter.page_count on each response.
     */
    private int mPageCount = 1;

    /**
     * These values are compared against ApplyShop.getStatus() in the shop-join response.
     */
    private static final String STATUS_ING = "1";
    private static final String STATUS_COMPLETE = "2";
    private static final String STATUS_FAIL = "3";

    public static void start(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, MsgSystemActivity.class);
        baseActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("系统消息");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new MsgSystemAdapter();
        // The empty view is attached but disabled until the first response arrives (see
        // isUseEmpty(true) in getData), so it is not shown during the initial load.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_msg, recyclerView, false));
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgSystemItem item = mAdapter.getData().get(position);
            // typeS values 8, 1 and 2 open the certification result with different statuses. Any
            // value not listed does nothing.
            switch (item.getTypeS()) {
                case 8:
                    CertificationResultActivity.start(MsgSystemActivity.this, CertificationResultActivity.STATUS_EXAMINE);
                    break;
                case 1:
                    CertificationResultActivity.start(MsgSystemActivity.this, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
                    break;
                case 2:
                    CertificationResultActivity.start(MsgSystemActivity.this, CertificationResultActivity.STATUS_SUCCESS);
                    break;
                case 16:
                    // The promotion id string must parse as an int; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    MallGoodsActivity.start(MsgSystemActivity.this, Integer.parseInt(item.getPromotionId()));
                    break;
                case 3: // 申请开店审核
                case 4: // 开店引导页
                    // Cases 3 and 4 first ask the shop API for the user's join status, then choose
                    // a screen from the returned status.
                    HttpManager.builder()
                            .loader(this)
                            .url("/shop.api.php")
                            .dataDeviceKeyParam("act", "shop_join_v1")
                            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                            .onSuccess(new SuccessBeanCallback<ApplyShop>() {
                                @Override
                                public void onSuccess(ApplyShop applyShop, String msg) {
                                    // "0" opens the application form, "1" and "3" open the result
                                    // screen with that status, and "2" only toasts the server's
                                    // message. Any other status does nothing.
                                    switch (applyShop.getStatus()) {
                                        case "0":
                                            ApplyShopActivity2.start(MsgSystemActivity.this, applyShop);
                                            break;
                                        case STATUS_ING:
                                            ShopResultActivity.startShopResult(STATUS_ING, MsgSystemActivity.this, applyShop);
                                            break;
                                        case STATUS_COMPLETE:
                                            ToastUtils.showShortToast(applyShop.getMsg());
                                            break;
                                        case STATUS_FAIL:
                                            ShopResultActivity.startShopResult(STATUS_FAIL, MsgSystemActivity.this, applyShop);
                                            break;
                                        default:
                                    }
                                }
                            })
                            .post();
                    break;
                case 17: // 任务
                    TasksCentersActivity.start(MsgSystemActivity.this, "");
                    break;
                case 11:   // 优惠券
                case 12:
                case 13:
                case 14:
                    // Cases 11 to 14 all open the same coupon-log web page, with the user's uid
                    // appended to the query.
                    NormalWebActivity.start(MsgSystemActivity.this, "",
                            "https://api.example/financeWebView.api.php?act=discount_log&uid=" + SharedPreferencesUtils.getUid());
                    break;

                default:
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // For example, after the response for page 2 with page_count 3, page is 3 and 3 <= 3,
            // so page 3 is requested. After that response page is 4, so the next call ends
            // load-more.
            if (page <= mPageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recyclerView);

        getData(false);
    }

    /**
     * isMore selects appending for load-more, or a reset to page 1 with replacement for the first
     * load.
     */
    private void getData(boolean isMore) {
        if (!isMore) {
            page = 1;
        }
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_type_list_new")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("page", String.valueOf(page))
                .dataUserKeyParam("type", "3")
                .onSuccess(response -> {
                    // The list is nested at data.list, and a TypeToken is needed so that Gson
                    // produces a typed List.
                    List<MsgSystemBean> systemBeans = HttpManager.getGson().fromJson(response.getJSONObject("data").getString("list"),
                            new TypeToken<List<MsgSystemBean>>() {
                            }.getType());
                    if (isMore) {
                        // The load-more state is completed before the new items are appended.
                        mAdapter.loadMoreComplete();
                        mAdapter.addDataFromBean(systemBeans);
                    } else {
                        mAdapter.replaceDataFromBean(systemBeans);
                    }
                    // The empty view is enabled only now, once a real result exists.
                    mAdapter.isUseEmpty(true);
                    // Storing the server's page plus one keeps page pointing at the next page, not
                    // the current one.
                    page = response.getJSONObject("data").getJSONObject("filter").getInt("page") + 1;
                    mPageCount = response.getJSONObject("data").getJSONObject("filter").getInt("page_count");
                }).onRequestAfter(result -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (isMore && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                }).post();
    }
}
