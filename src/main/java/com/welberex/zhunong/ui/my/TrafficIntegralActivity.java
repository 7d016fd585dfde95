/*
 * Transfers a traffic-credit balance to another member by phone number, using the same check,
 * password and apply flow as TheTransferActivity but with the traffic_credits act values. The
 * balance comes in as "num", is shown as plain text and caps the amount. A tap on tv_roll checks
 * the amount before the phone and posts the check. Confirming dialog id 100 leads to the wallet
 * password check, and the entered password posts the transfer. The result dialog's button closes
 * the screen through onDialogRightClick. ll_num opens the details screen.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.TheTransferBean;
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.dialog.WalletTransferDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

/**
 * 流量积分
 */
public class TrafficIntegralActivity extends BaseTitleActivity implements BaseDialog2.OnDialogRightClickListener, PayPasswordsDialog.OnPassCompleteListener {
    /**
     * EditTexts read at both the check and the final request, so their text at confirm time is
     * what gets sent.
     */
    @BindView(R.id.et_transfer)
    EditText etTransfer;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Balance string shown in tvNum, copied by the "all" button and used as the upper limit of a
     * valid amount.
     */
    private String mNum;

    // 防止二次点击
    private long lastTime = 0;
    /**
     * Minimum gap in milliseconds between accepted submit taps; lastTime holds the last accepted
     * tap.
     */
    private static final long DELAYED_TIME = 1000;
    /**
     * Text length before each edit, used to spot a single "0" typed into an empty field.
     */
    private int previousLength;

    /**
     * A single builder, reused for every pay-password dialog this screen opens.
     */
    private final PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();

    /**
     * Puts the balance in the intent extras under "num".
     */
    public static void start(Context context, String num) {
        Intent intent = new Intent(context, TrafficIntegralActivity.class);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traffic_integral;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle bundle) {
        super.initData(savedInstanceState, bundle);
        mNum = savedInstanceState.getString("num");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("流量积分");

        // Shown as plain text, with no size span.
        tvNum.setText(mNum);

        etTransfer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Only a "0" typed into an empty field is cleared; leading zeros that get in
                    // another way are rejected at submit.
                    if (previousLength == 0 && s.toString().equals("0")) {
                        ToastUtils.showShortToast("第一位不能为0");
                        etTransfer.setText("");
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_num, R.id.tv_all, R.id.tv_roll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the traffic-credit details screen; this is the only branch that leaves without
            // a request.
            case R.id.ll_num: {
                TrafficIntegralDetailsActivity.start(this);
                break;
            }
            case R.id.tv_all: {
                // Whole part only, e.g. "80.5" fills "80", since the requests add ".00" to the
                // typed amount.
                if (mNum.contains(".")) {
                    String n = mNum.split("\\.")[0];
                    etTransfer.setText(n);
                } else {
                    etTransfer.setText(mNum);
                }
                break;
            }
            case R.id.tv_roll: {
                if (TextUtils.isEmpty(etTransfer.getText().toString())) {
                    ToastUtils.showShortToast("请输入转让数量");
                    return;
                }
                String trim = etTransfer.getText().toString();
                String str = trim.substring(0, 1);
                // Here the amount is checked before the phone. A leading "0" or an amount above
                // the balance, e.g. "81" against "80.5", stops the flow.
                if (str.equals("0") || Double.parseDouble(trim) > Double.parseDouble(mNum)) {
                    ToastUtils.showShortToast("请输入正确转让数量");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                // Repeat taps within 1000 ms are dropped silently; only accepted taps update
                // lastTime.
                if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();

                    getPostCheck(etTransfer.getText().toString(), etPhone.getText().toString());
                }

                break;
            }
        }
    }

    /**
     * Check request: the amount goes out with ".00" added, e.g. "30" becomes "30.00".
     * Server-parsed details fill the confirm dialog, whose id 100 sends confirm back to
     * onDialogRightClick, and a failure only shows the server message.
     */
    private void getPostCheck(String num, String phone) {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "traffic_credits_to_member_check")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", num + ".00")
                .dataUserKeyParam("phone", phone)
                .onSuccess(response -> {
                    TheTransferBean registerBean = HttpManager.getGson().fromJson(String.valueOf(response), TheTransferBean.class);
                    new WalletTransferDialog.Builder()
                            .setId(100)
                            .setTitle("交易核对")
                            .setWay(registerBean.getData().getTrade_method())
                            .setPhone(registerBean.getData().getPhone())
                            .setName(registerBean.getData().getNick_name())
                            .setNum(registerBean.getData().getNum())
                            .setWriting("数量")
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("确定", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .onFailure((code, message) -> ToastUtils.showShortToast(message))
                .post();
    }

    @Override
    public void onDialogRightClick(int dialogId) {
        // 100 is the check dialog's id; any other id, including the result dialogs, which set none
        // here, finishes the activity.
        if (dialogId == 100) {
            codeRequest();
        } else {
            finish();
        }
    }

    @Override
    public void onPassCompleteClick(String s) {
        getPassPostData(s);
    }


    /**
     * The password dialog opens only when the wallet "isset" call succeeds; a failure means no pay
     * password, and a toast asks the user to set one.
     */
    private void codeRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "isset")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(response -> payPasswordDialog.setOnPassCompleteListener(this).build().showDialog(TrafficIntegralActivity.this))
                .onFailure((code, message) -> ToastUtils.showShortToast("您还未设置支付密码，请到【我的-设置-支付设置】中设置"))
                .post();
    }

    /**
     * Final transfer with the entered password. Amount and phone are reread from the fields now.
     * Both outcomes show a RollOutDialog whose button calls onDialogRightClick.
     */
    private void getPassPostData(String password) {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "traffic_credits_to_member")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", etTransfer.getText().toString() + ".00")
                .dataUserKeyParam("phone", etPhone.getText().toString())
                .dataUserKeyParam("password", password)
                .onSuccess(response -> {
                    BaseResponse registerBean = HttpManager.getGson().fromJson(String.valueOf(response), BaseResponse.class);
                    new RollOutDialog.Builder()
                            .setTitle("转让成功")
                            .setMessage(registerBean.getMsg())
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .onFailure((code, message) -> new RollOutDialog.Builder()
                        .setTitle("转让失败")
                        .setMessage(message)
                        .setOnRightClickListener("返回", this)
                        .build()
                        .showDialog(getSupportFragmentManager()))
                .post();
    }

}
