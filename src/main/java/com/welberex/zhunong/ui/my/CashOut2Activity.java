/*
 * Withdrawal screen: loads the user's balance, amount options and WeChat binding status, and shows
 * the options in a three-column grid between a balance header and a submit footer. The submit
 * button branches on the stored status. With no status yet it fetches again, with "0" it offers
 * WeChat binding, which leads on to real-name input, and with anything else it posts the selected
 * amount. The withdrawal result appears in a dialog whose button closes the screen. The info is
 * fetched again on each restart, so a status changed elsewhere is picked up.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.CashOutAdapter;
import com.welberex.zhunong.bean.my.CashOut;
import com.welberex.zhunong.dialog.CashOutApplyDialog;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.login.RealNameInputActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.WechatLogin;
import com.welberex.zhunong.view.RoundTextView;

import org.json.JSONObject;

/**
 * Description:  提现
 */

public class CashOut2Activity extends BaseTitleActivity implements
        CenterSelectDialog.OnDoneClickListener, CashOutApplyDialog.OnResultClickListener {


    public static void start(Context context) {
        Intent starter = new Intent(context, CashOut2Activity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Not bound by annotation: it lives in the adapter header and is looked up in initViews, so it
     * is null before then.
     */
    TextView mTvBalance;

    /**
     * wechat status
     * 0 未绑定微信号
     */
    private String mWechatStatus = "";

    private CashOutAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_out2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mTvTitle.setText("申请提现");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("提现记录");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new CashOutAdapter();

        // Header and footer are inflated with the RecyclerView as parent but not attached, so they
        // get its layout params while the adapter adds them itself.
        View headerView =
                LayoutInflater.from(this).inflate(R.layout.layout_cash_out2_header, mRecyclerView, false);
        mTvBalance = headerView.findViewById(R.id.tv_balance);
        mAdapter.setHeaderView(headerView);

        View footerView =
                LayoutInflater.from(this).inflate(R.layout.layout_cash_out2_footer, mRecyclerView, false);
        RoundTextView tvDone = footerView.findViewById(R.id.tv_done);
        tvDone.setOnClickListener(view -> {
            // TextUtils.isEmpty also covers a null status, so a missing or not yet loaded info
            // response triggers another fetch instead of a withdrawal.
            if (TextUtils.isEmpty(mWechatStatus)) {
                request();
            } else if ("0".equals(mWechatStatus)) {
                showBindWechatDialog();
            } else {
                cashOutRequest();
            }
        });

        mAdapter.setFooterView(footerView);
        mRecyclerView.setAdapter(mAdapter);

        request();

    }

    /**
     * 查询信息
     */
    private void request() {
        HttpManager.builder().loader(this).url("/finance.api.php")
                .dataUserKeyParam("act", "withdrawInfoHb")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<CashOut>() {
                    @Override
                    public void onSuccess(CashOut result, String msg) {
                        // The status is kept for the submit button, and the returned list replaces
                        // the amount options in the grid.
                        mWechatStatus = result.getWechat();
                        mTvBalance.setText(result.getBalance());
                        mAdapter.replaceData(result.getList());
                    }
                }).post();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetching again here picks up changes made in other screens, such as the binding and
        // real-name steps started from this one.
        request();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The record page is a web view keyed by the stored uid.
        NormalWebActivity.start(this, "提现记录", "https://api.shop.example/financeWebView.api.php?uid=" + SharedPreferencesUtils.getUid() + "&act=discount_log");
    }

    /**
     * 显示绑定微信弹窗
     */
    private void showBindWechatDialog() {
        CenterSelectDialog dialog = new CenterSelectDialog.Builder()
                .setType(5)
                .setOnDoneClickListener(this).build();
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onDoneClick(int id) {
        // The dialog id is ignored. Any done click starts the WeChat login with a loading
        // indicator and passes the returned profile values to real-name input.
        WechatLogin.newBuilder(this)
                .loading(true)
                .onSuccess((openId, unionId, nickName, headImgUrl) -> {
                    RealNameInputActivity.start(this, openId, unionId, nickName, headImgUrl);
                })
                .login();
    }

    /**
     * 申请提现
     */
    private void cashOutRequest() {
        // The amount sent is whatever the adapter reports as selected.
        HttpManager.builder().loader(this).url("/finance.api.php")
                .dataUserKeyParam("act", "withdrawHb")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("amount", mAdapter.getSelect())
                .onSuccess(object -> {
                    // On success the dialog gets code 1, the server's msg, and the tips and time
                    // from data. A missing key makes the org.json getters throw inside the
                    // callback.
                    String msg = object.getString("msg");
                    JSONObject data = object.getJSONObject("data");

                    String tips = data.getString("tips");
                    String time = data.getString("time");
                    showResultDialog(1, msg, tips, time);

                })
                .onFailure((code, msg) -> {
                    // A failure passes the server's code and message with empty tips and time.
                    showResultDialog(code, msg, "", "");
                }).post();

    }

    private void showResultDialog(int code, String msg, String tips, String time) {
        CashOutApplyDialog dialog = new CashOutApplyDialog.Builder()
                .setData(code, msg, tips, time)
                .setOnResultClickListener(this).build();
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onResultClick() {
       // Both the success and failure dialogs report here, so any result closes the screen.
       finish();
    }

}
