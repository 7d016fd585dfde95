/*
 * Shows the signed-in member's share holdings screen: a summary header, a paged record list for
 * one of two tabs, and a list of unlock records, all filled from a single privilege_record
 * request. The tab buttons and pull-to-refresh reset paging through initializeDate and reload with
 * type "4" or "2", while scrolling to the end of the list pages forward through
 * onLoadMoreRequested. A successful load may offer a confirmation dialog whose right button calls
 * the unlock request, which on success resets paging and reloads the current tab. The click
 * handler also copies link text to the clipboard and opens the transfer record screen in two
 * modes.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.tasks.ConsumeRecordAdapter;
import com.welberex.zhunong.adapter.tasks.UnlockRecordAdapter;
import com.welberex.zhunong.bean.GetAdListBean;
import com.welberex.zhunong.bean.tasks.HelperOrderBean;
import com.welberex.zhunong.bean.tasks.ThawStockBean;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.StockDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.RefreshUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.TextDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录
 */
public class ConsumeRecordActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseDialog2.OnDialogRightClickListener, BaseDialog2.OnDialogLeftClickListener {
    @BindView(R.id.share_url_rl)
    RelativeLayout shareUrlRl;
    @BindView(R.id.premium_tv)
    TextView premiumTv;
    @BindView(R.id.upgrade_tv)
    TextView upgradeTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.complete_rl)
    RelativeLayout completeRl;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.infos_tv)
    TextView infosTv;
    @BindView(R.id.name_desc)
    TextView nameDesc;
    @BindView(R.id.code_desc)
    TextView codeDesc;
    @BindView(R.id.website_tv)
    TextDrawable website_tv;
    @BindView(R.id.website_rl)
    RelativeLayout website_rl;
    @BindView(R.id.android_download_tv)
    TextView androidDownloadTv;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Adapter over the info list for the tab records; page 1 feeds it through setNewData and later
     * pages through addData.
     */
    private ConsumeRecordAdapter mAdapter;
    /**
     * Page number sent with each record request; starts at 1, is raised by load-more and is
     * stepped back when RefreshUtils reports a failed request.
     */
    private int page = 1;
    /**
     * Size of the last page received; load-more continues only when it equals 10.
     */
    protected int mTotal = 0;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Checked before paging forward; only initializeDate and the load-more failure branch write
     * it.
     */
    private boolean mIsError = false;
    /**
     * False means the next successful response replaces the list as page 1; it is set true after
     * that page so later responses are appended.
     */
    private boolean mIsLoadMore = false;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled on each first-page response.
     */
    private List<HelperOrderBean.DataBean.ListBean> info = new ArrayList<>();
    /**
     * True for the tab loaded with type "4" and false for type "2"; it picks which type load-more
     * and pull-to-refresh request.
     */
    private boolean type = true;
    @BindView(R.id.tv_unlock_record)
    TextView tv_unlock_record;
    private UnlockRecordAdapter adapter; //解锁跌幅记录
    private int shares_five_num; //可解锁股数
    /**
     * Compared against 1 to decide whether the unlock dialog is offered after a load.
     */
    private int is_can_thaw; //1 已解锁，0未解锁

    /**
     * Opens this screen from any context; it passes no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ConsumeRecordActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.cancel_iv, R.id.premium_tv, R.id.upgrade_tv, R.id.website_tv, R.id.android_download_tv, R.id.tv_transfer, R.id.tv_acquisition})
    public void onViewClicked(View view) {
        // Each tab branch restyles both tab buttons and resets paging before it updates type and
        // typeData, then requests page 1 of that tab.
        switch (view.getId()) {
            case R.id.cancel_iv:
                shareUrlRl.setVisibility(View.GONE);
                break;
            case R.id.premium_tv:
                premiumTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                premiumTv.setBackgroundResource(R.color.white);
                upgradeTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                upgradeTv.setBackgroundResource(R.color.color_fffafafa);
                initializeDate();
                type = true;
                typeData = "4";
                getHelperOrderList("4");
                break;
            case R.id.upgrade_tv:
                premiumTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                premiumTv.setBackgroundResource(R.color.color_fffafafa);
                upgradeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                upgradeTv.setBackgroundResource(R.color.white);
                initializeDate();
                type = false;
                typeData = "2";
                getHelperOrderList("2");
                break;
            case R.id.website_tv:
                // Copying happens only when the field has text; an empty field does nothing and
                // shows no toast.
                if (!TextUtils.isEmpty(website_tv.getText().toString())) {//复制
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("copy", website_tv.getText().toString());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img,
                            getString(R.string.scanresult_copyfinish));
                }
                break;
            case R.id.android_download_tv:
                if (!TextUtils.isEmpty(androidDownloadTv.getText().toString())) {//复制
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("copy", androidDownloadTv.getText().toString());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img,
                            getString(R.string.scanresult_copyfinish));
                }
                break;
            case R.id.tv_transfer:
                // Both entries open the same screen and differ only in the mode string passed.
                TransferRecordActivity.start(this, "0");//转出记录
                break;
            case R.id.tv_acquisition:
                TransferRecordActivity.start(this, "2");//收购预览
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("股票明细");
        // The ad lookup is its own request and does not affect the record load.
        getAdList();
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConsumeRecordAdapter(info);
        // Load-more is attached to rv, so reaching the end of that list calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv.setAdapter(mAdapter);
        // The type "4" tab is loaded on open, which matches the initial true value of type.
        typeData = "4";
        getHelperOrderList(typeData);
        // Pull-to-refresh resets paging and reloads page 1 of whichever tab is selected.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initializeDate();
            if (type) {
                typeData = "4";
                getHelperOrderList(typeData);
            } else {
                typeData = "2";
                getHelperOrderList(typeData);
            }
        });
        // A zero finish duration ends the header's finish display as soon as finishRefresh is
        // called.
        refreshHeader.setFinishDuration(0);

        // 跌幅记录
        adapter = new UnlockRecordAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Asks the ad endpoint about the "tqjl" position; only a status of "2" calls
     * loadInterstitialAd.
     */
    private void getAdList() {
        HttpManager.builder().url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")//接口名称
                .dataDeviceKeyParam("positions", "tqjl")//广告名称
                .dataDeviceKeyParam("device", "1")
                .onSuccess(object -> {
                    GetAdListBean mData = HttpManager.getGson().fromJson(String.valueOf(object), GetAdListBean.class);
                    String tqjl = "";
                    // Scans every entry; if several match "tqjl" the last one wins, and if none
                    // match, tqjl stays empty and nothing is loaded.
                    for (int i = 0; i < mData.getData().size(); i++) {
                        if (TextUtils.equals("tqjl", mData.getData().get(i).getPosition())) {
                            tqjl = mData.getData().get(i).getStatus();
                        }
                    }
                    if (!TextUtils.isEmpty(tqjl) && TextUtils.equals("2", tqjl)) {
                        loadInterstitialAd();
                    }

                }).onFailure((i, s) -> {
            // A failure shows the server message as a toast.
            ToastUtils.showShortToast(s);
        }).post();
    }

    private void loadInterstitialAd() {
    }

    /**
     * Type code of the selected tab, "4" or "2"; the unlock flow reloads with it so the tab
     * currently shown is refreshed.
     */
    private String typeData;

    /**
     * Fills the holdings summary, the tab's records and the unlock record list, and may offer the
     * unlock dialog; loader(this) ties the request to this screen.
     */
    private void getHelperOrderList(String type) {
        // One response carries the header summary, the unlock records and the tab records, and
        // each is parsed from the same object.
        HttpManager.builder().loader(this).url("/user_share.api.php")
                .dataDeviceKeyParam("act", "privilege_record")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("type", type)
                .dataDeviceKeyParam("page", String.valueOf(page))
                .onSuccess(object -> {
                    // Ends any pull-to-refresh animation before parsing, so it stops even if the
                    // parsing below throws.
                    refreshLayout.finishRefresh();
                    ThawStockBean data = HttpManager.getGson().fromJson(String.valueOf(object), ThawStockBean.class);
                    // Concatenating with an empty string turns each value into text for the header
                    // fields.
                    infosTv.setText("" + data.getData().getIndex().getUser_shares_num());
                    nameDesc.setText("" + data.getData().getIndex().getInfo().getCompany());
                    codeDesc.setText("股权代码 " + data.getData().getIndex().getInfo().getNum());
                    androidDownloadTv.setText("" + data.getData().getIndex().getInfo().getAndroid_address());
                    shares_five_num = data.getData().getIndex().getShares_five_num();
                    is_can_thaw = data.getData().getIndex().getIs_can_thaw();
                    // A missing start time shows "-" so that text from an earlier load does not
                    // stay on screen.
                    if (!TextUtils.isEmpty(data.getData().getIndex().getBegin_time())) {
                        tv_time.setText(data.getData().getIndex().getBegin_time());
                    } else {
                        tv_time.setText("-");
                    }


                    // When broken_line is empty, only the label is hidden; the adapter keeps
                    // whatever it showed before.
                    if (data.getData().getBroken_line().size() > 0) {
                        tv_unlock_record.setVisibility(View.VISIBLE);
                        adapter.setNewData(data.getData().getBroken_line());
                    } else {
                        tv_unlock_record.setVisibility(View.GONE);
                    }

                    // The tab's records come in data.list of the same answer: page 1 replaces the
                    // list, later pages are appended.
                    HelperOrderBean records = HttpManager.getGson().fromJson(String.valueOf(object), HelperOrderBean.class);
                    // Example: a response with 10 records leaves load-more open, while one with 7
                    // makes the next load-more call end the list.
                    mTotal = records.getData().getList().size();
                    // The first response after initializeDate replaces info and flips the flag;
                    // any later response before the next reset is treated as an added page.
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        info.clear();
                        info.addAll(records.getData().getList());
                        mAdapter.setNewData(info);
                    } else {
                        mAdapter.addData(records.getData().getList());
                        mAdapter.loadMoreComplete();
                    }
                    // Re-enabled after each success so the next end-of-list scroll can request
                    // again.
                    mAdapter.setEnableLoadMore(true);

                    // Reads the header count written above; a blank or "0" count, or is_can_thaw
                    // equal to 1, skips the dialog. The check runs on every success, so a
                    // load-more page can offer the dialog again.
                    if (!TextUtils.isEmpty(infosTv.getText().toString()) && !"0".equals(infosTv.getText().toString()) && is_can_thaw != 1) {
                        // Dialog id 99 routes the confirm button to onDialogRightClick; the cancel
                        // button has no listener.
                        StockDialog build = new StockDialog.Builder()
                                .setId(99)
                                .setTitle("股票解锁")
                                .setMessage("可解锁股票" + data.getData().getIndex().getShares_five_num() + "股")
                                .setText("将转换为" + data.getData().getIndex().getContract_yb() + "元宝")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("确定", this)
                                .build();
                        build.showDialog(getSupportFragmentManager());
                    }
                })
                .onFailure((i, s) -> {
                    refreshLayout.finishRefresh();
                    Log.e("TAG", "getHelperOrderList: " + i + "," + s);
                }).onRequestAfter(isCanceled -> {
                    // When RefreshUtils reports the request as failed, page is stepped back so the
                    // next load-more asks for the same page again.
                    if (RefreshUtils.endFailedRequest(isCanceled, refreshLayout, mAdapter, page)) {
                        page--;
                    }
                }).post();
    }


    @Override
    public void onLoadMoreRequested() {
        // Runs 650 ms later on the UI thread; the two branches are alike except for the type code
        // they request.
        AppUtils.runOnUIDelayed(new Runnable() {
            @Override
            public void run() {
                if (type) {
                    // A last page with any count other than 10 means no further pages, so the list
                    // is marked as ended.
                    if (10 != mTotal) {
                        mAdapter.loadMoreEnd();
                        return;
                    }
                    if (!mIsError) {
                        // page rises before the request, and the onRequestAfter hook steps it back
                        // if the request fails.
                        page++;
                        getHelperOrderList("4");
                    } else {
                        mIsError = true;
                        mAdapter.loadMoreFail();
                    }
                } else {
                    if (10 != mTotal) {
                        mAdapter.loadMoreEnd();
                        return;
                    }
                    if (!mIsError) {
                        page++;
                        getHelperOrderList("2");
                    } else {
                        mIsError = true;
                        mAdapter.loadMoreFail();
                    }
                }
            }
        }, 650);
    }

    @Override
    public void onDialogLeftClick(int dialogId) {

    }

    /**
     * Only dialog 99, the unlock offer, triggers an action; other ids are ignored.
     */
    @Override
    public void onDialogRightClick(int dialogId) {
        switch (dialogId) {
            case 99:
                getUnlockStock();
                break;
            default:
                break;
        }
    }

    /**
     * Returns paging to page 1 with mIsLoadMore false, so the next response replaces the list
     * instead of appending to it.
     */
    private void initializeDate() {
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
    }

    /**
     * Asks the server to unlock the member's shares; status 1 counts as success, and any other
     * status shows the returned message.
     */
    private void getUnlockStock() {
        HttpManager.builder().loader(this).url("/user_share.api.php")
                .dataDeviceKeyParam("act", "shares_thaw")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ThawStockBean data = HttpManager.getGson().fromJson(String.valueOf(object), ThawStockBean.class);
                    Log.e("TAG", "getUnlockStock: " + data.toString());
                    if (data.getStatus() == 1) {
                        // Reset so the reload replaces the records instead of appending to them.
                        initializeDate();
                        getHelperOrderList(typeData);
                    } else {
                        ToastUtils.showShortToast("" + data.getMsg());
                    }
                })
                .onFailure((i, s) -> {
                    // Logs under the load method's tag, then shows the failure message.
                    Log.e("TAG", "getHelperOrderList: " + i + "," + s);
                    ToastUtils.showShortToast("" + s);
                }).post();
    }
}
