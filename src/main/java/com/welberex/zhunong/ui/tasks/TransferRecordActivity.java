/*
 * Shows one kind of share record list, picked by the "type" extra passed to start: "0", "1" and
 * "2" each set their own title and empty-list text. initViews first requests the ad list, which
 * calls loadInterstitialAd when the matching ad position reports status "2", and then requests the
 * record list. The record response fills two total labels and either the list or an empty
 * placeholder. Pull-to-refresh and load-more are both switched off on the refresh layout. The
 * record request parameters are the same for every type.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.tasks.TransferRecordAdapter;
import com.welberex.zhunong.bean.GetAdListBean;
import com.welberex.zhunong.bean.tasks.EarningsBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class TransferRecordActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.sum_shares)
    TextView sum_shares;
    @BindView(R.id.sum_credit)
    TextView sum_credit;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_have)
    LinearLayout ll_not_have;
    @BindView(R.id.tv_not_have)
    TextView tv_not_have;
    /**
     * The type extra; it stays "" only until initData runs.
     */
    private String type_num = "";
    private TransferRecordAdapter mAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled on each non-empty response.
     */
    private List<EarningsBean.DataBean.ListBean> info = new ArrayList<>();
    private boolean type = true;
    private int page = 1;

    /**
     * type is stored under the key initData reads, so activities started here always carry it.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, TransferRecordActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_record;
    }

    @Override
    protected void initData(Bundle intentBundle, Bundle savedInstanceState) {
        super.initData(intentBundle, savedInstanceState);
        // Must be non-null, since initViews calls equals on it; a value other than "0", "1" or "2"
        // leaves the title and empty text unset.
        type_num = intentBundle.getString("type");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        getAdList();
        if (type_num.equals("0")) {
            mTvTitle.setText("转出记录");
            tv_not_have.setText("暂无股权转出记录～");
        } else if (type_num.equals("1")) {
            mTvTitle.setText("收购记录");
            tv_not_have.setText("暂无股权收购记录～");
        } else if (type_num.equals("2")) {
            mTvTitle.setText("收益记录");
            tv_not_have.setText("暂无股票收益记录～");
        }
        // With both gestures off, the list shows only the single response from getEarningsList.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransferRecordAdapter(info);
        rv.setAdapter(mAdapter);
        refreshHeader.setFinishDuration(0);
        getEarningsList();
    }

    private void getEarningsList() {
        HttpManager.builder()
                .loader(this)
                .url("/user_share.api.php")
                .dataDeviceKeyParam("act", "credit_list")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(result -> {
                    // The whole response is turned back into a string and mapped onto
                    // EarningsBean.
                    EarningsBean bean = HttpManager.getGson().fromJson(String.valueOf(result), EarningsBean.class);
                    // Concatenating with "" passes text, not a number, to setText.
                    sum_shares.setText("" + bean.getData().getSum_shares());
                    sum_credit.setText("" + bean.getData().getSum_credit());
                    List<EarningsBean.DataBean.ListBean> list = bean.getData().getList();
                    // A non-empty list replaces the old rows and shows the list; an empty one
                    // shows the placeholder and hides the refresh layout, leaving info as it was.
                    if (list.size() > 0) {
                        info.clear();
                        ll_not_have.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        info.addAll(list);
                        mAdapter.setNewData(info);
                    } else {
                        ll_not_have.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                })
                .onFailure((code, msg) -> {
                    Log.e("TAG", "getHelperOrderList: " + code + "," + msg);
                })
                .post();
    }

    @Override
    public void onLoadMoreRequested() {
        // Types "0" and "1" run the same check; "2" and any other value do nothing. A page counts
        // as full at exactly 10 items: any other total ends loading, while a full page with no
        // error advances page.
        AppUtils.runOnUIDelayed(() -> {
            if (type_num.equals("0")) {
                if (10 != mTotal) {
                    mAdapter.loadMoreEnd();
                } else {
                    if (!mIsError) {
                        page++;
                    } else {
                        mIsError = true;
                        mAdapter.loadMoreFail();
                    }
                }

            } else if (type_num.equals("1")) {
                if (10 != mTotal) {
                    mAdapter.loadMoreEnd();
                } else {
                    if (!mIsError) {
                        page++;
                    } else {
                        mIsError = true;
                        mAdapter.loadMoreFail();
                    }
                }
            }

        }, 650);
    }

    /**
     * Resets paging state to the first page, with no error and no load in progress.
     */
    private void initializeDate() {
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
    }

    /**
     * Item count that onLoadMoreRequested compares against 10 to decide whether another page may
     * exist.
     */
    protected int mTotal = 0;
    private boolean mIsError = false;
    private boolean mIsLoadMore = false;

    private void getAdList() {
        HttpManager.builder()
                .url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "tqjl_sgjl")
                .dataDeviceKeyParam("device", "1")
                .onSuccess(result -> {
                    GetAdListBean adListBean = HttpManager.getGson().fromJson(String.valueOf(result), GetAdListBean.class);
                    String status ="";
                    // Scans every entry; if several share the position, the last one's status
                    // wins.
                    for (int i = 0; i < adListBean.getData().size(); i++) {
                        if(TextUtils.equals("tqjl_sgjl", adListBean.getData().get(i).getPosition())){
                            status =adListBean.getData().get(i).getStatus();
                        }
                    }
                    // Only status "2" triggers the interstitial; an empty or missing status does
                    // nothing.
                    if(!TextUtils.isEmpty(status)){
                        if(TextUtils.equals("2",status)){
                            loadInterstitialAd();//插屏广告
                        }
                    }

                })
                .onFailure((code, msg) -> {
                    // Failures show the server's message.
                    ToastUtils.showShortToast(msg);
                }).post();
    }

    private void loadInterstitialAd() {
    }

}
