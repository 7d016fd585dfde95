/*
 * Shows the user's share unlock screen: a price chart, the latest price and a list adapter, with
 * an option to convert a share into credits. initViews wires the adapter, the chart's selection
 * callback and the transfer dialog, then calls requestData to fill the chart. A row's transfer
 * action stores that row's id and credit amount and opens a dialog with id 99. Its confirm button
 * reaches onDialogRightClick, which calls confirmTransfer. That method posts the transfer, opens
 * TransferResultActivity and refreshes the chart on success. A separate ad-list query can call
 * loadInterstitialAd.
 */
package com.welberex.zhunong.ui.tasks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.tasks.UnlockRecordAdapter;
import com.welberex.zhunong.bean.GetAdListBean;
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.bean.tasks.UnlockRecordBean;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.StockDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.StockPriceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the dialog callback so the transfer dialog can report its right-button click back to
 * this activity.
 */
public class UnlockRecordActivity extends BaseTitleActivity implements BaseDialog2.OnDialogRightClickListener {

    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_time_money)
    TextView mTvTimeMoney;
    @BindView(R.id.tv_unlock_record)
    TextView mTvUnlockRecord;
    @BindView(R.id.stock_price)
    StockPriceView mStockView;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private UnlockRecordAdapter mAdapter;
    /**
     * Holds the chart points and labels between requests. Both lists are cleared and refilled on
     * each successful requestData.
     */
    private List<StockPriceView.XValue> xValue = new ArrayList<>();
    private List<StockPriceView.YValue> yValue = new ArrayList<>();
    /**
     * Set by the adapter's transfer callback and read by confirmTransfer. It is shared state, so
     * the callback must run before the dialog is confirmed.
     */
    private String stock_id = "";
    /**
     * Credit amount shown in the dialog, then passed on to the result screen.
     */
    private String credit_num = "";
    public static void newInstance() {
        ActivityUtils.startActivity(UnlockRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unlock_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("解锁记录");
        getAdList();
        mAdapter = new UnlockRecordAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // When a chart point is selected, the line is rewritten in the same format requestData
        // uses: date, two tabs, ¥ and price, e.g. "date\t\t¥12.5".
        mStockView.setOnSelectedActionClick((index, date, price) ->
                SpanUtils.with(mTvTimeMoney)
                        .append(date).append("\t\t")
                        .append("¥").append(price)
                        .create());
        mAdapter.setOnTransferClickListener((stock_id,credit_num)->{
            UnlockRecordActivity.this.stock_id = stock_id;
            UnlockRecordActivity.this.credit_num = credit_num;
            // The id 99 is what onDialogRightClick checks. The left button has no listener, so it
            // only dismisses.
            new StockDialog.Builder().setId(99)
                            .setTitle("股票转让")
                            .setMessage("当前转让可获得"+credit_num+"积分")
                            .setOnLeftClickListener("取消",null)
                            .setOnRightClickListener("确定",UnlockRecordActivity.this)
                            .build().showDialog(getSupportFragmentManager());
        });
        // Runs after the adapter and listeners exist, so the response can update views that are
        // already set up.
        requestData();
    }

    private void requestData() {
        HttpManager.builder()
                .loader(this)
                .url("/user_share.api.php")
                .dataDeviceKeyParam("act", "broken_line")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(obj -> {
                    UnlockRecordBean bean = GsonUtils.fromJson(obj.toString(), UnlockRecordBean.class);
                    // The record heading is hidden when the list is empty, e.g. 0 entries gives
                    // GONE and 3 entries gives VISIBLE.
                    mTvUnlockRecord.setVisibility(bean.getData().getList().size() == 0 ? View.GONE : View.VISIBLE);
                    mStockView.setXStartText(bean.getData().getMin_datelist());
                    mStockView.setXEndText(bean.getData().getMax_datelist());
                    // Clearing is needed because requestData runs again after a successful
                    // transfer. Without it, the old points would stay and the new ones would be
                    // appended.
                    xValue.clear();
                    yValue.clear();
                    List<UnlockRecordBean.DataBean.ThirtyDaysBean> thirty_days = bean.getData().getThirty_days();
                    // Requires thirty_days to have at least one entry. The last entry is used as
                    // the latest price here and in the default date/price line below.
                    mTvMoney.setText("¥" + bean.getData().getThirty_days().get(bean.getData().getThirty_days().size() - 1).getPrice());
                    SpanUtils.with(mTvTimeMoney)
                            .append(bean.getData().getThirty_days().get(bean.getData().getThirty_days().size() - 1).getDatelist()).append("\t\t")
                            .append("¥").append(bean.getData().getThirty_days().get(bean.getData().getThirty_days().size() - 1).getPrice())
                            .create();
                    List<String> other_info = bean.getData().getOther_info();
                    // Each day becomes one XValue carrying its date and price, in response order.
                    for (int i = 0; i < thirty_days.size(); i++) {
                        xValue.add(new StockPriceView.XValue(thirty_days.get(i).getDatelist(), thirty_days.get(i).getPrice()));
                    }
                    // Each other_info string becomes one YValue, and the chart receives both lists
                    // together.
                    for (int i = 0; i < other_info.size(); i++) {
                        yValue.add(new StockPriceView.YValue(other_info.get(i)));
                    }
                    mStockView.setValue(xValue, yValue);
                }).onFailure((code, msg) -> ToastUtils.showShortToast(msg)).post();
    }

    /**
     * Sends the stock_id saved by the adapter callback. credit_num is not sent and is only
     * forwarded to the result screen.
     */
    private void confirmTransfer() {
        HttpManager.builder()
                .loader(this)
                .url("/user_share.api.php")
                .dataDeviceKeyParam("act", "shares_to_credit")
                .dataDeviceKeyParam("id",stock_id)
                .dataDeviceKeyParam("member_id",SharedPreferencesUtils.getUid())
                .onSuccess(obj->{
                    BaseResponse baseResponse = GsonUtils.fromJson(obj.toString(), BaseResponse.class);
                    // Status 1 opens the success screen and reloads the chart. Any other status
                    // opens the failure screen without a reload.
                    if (baseResponse.getStatus() == 1){
                        TransferResultActivity.start(this,"1",credit_num);
                        requestData();
                    }else{
                        TransferResultActivity.start(this,"2",credit_num);
                    }
                }).onFailure((code, msg) -> {
                    // A failure with code 2 is shown on the failure screen. Any other code only
                    // shows the message as a toast.
                    if (code == 2){
                        TransferResultActivity.start(this,"2",credit_num);
                    }else{
                        ToastUtils.showShortToast(msg);
                    }
        }).post();
    }

    @Override
    public void onDialogRightClick(int id) {
        // Only the transfer dialog, built with id 99, triggers the transfer.
        if (id == 99){
            confirmTransfer();
        }
    }
    //直接获取插屏类广告
    private void getAdList() {
        // Asks for the ad settings at position tqjl_sfjl and loads an interstitial ad only when
        // that position's status is "2". No loader is set, unlike the two share requests.
        HttpManager.builder()
                .url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "tqjl_sfjl")
                .dataDeviceKeyParam("device", "1")
                .onSuccess(obj -> {
                    String status = "";
                    GetAdListBean bean = HttpManager.getGson().fromJson(String.valueOf(obj), GetAdListBean.class);
                    // If several entries match, the status of the last match wins. With no match,
                    // status stays empty and no ad is loaded.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if(TextUtils.equals("tqjl_sfjl",bean.getData().get(i).getPosition())){
                            status = bean.getData().get(i).getStatus();
                        }
                    }
                    if(!TextUtils.isEmpty(status) && TextUtils.equals("2",status)) {
                        loadInterstitialAd();
                    }
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast(msg))
                .post();
    }

    private void loadInterstitialAd() {
    }
}
