/*
 * Lets the user send part of a balance, passed in as the "num" extra, to another member identified
 * by phone number, in three server round trips. A tap on tv_roll checks the amount and the phone,
 * throttles repeat taps and posts a check request. On success the server's details appear in a
 * confirm dialog with id 100. Its confirm button leads through onDialogRightClick to a wallet call
 * that must succeed before the pay-password dialog opens. The entered password then triggers the
 * real transfer, whose result dialog routes back to onDialogRightClick to close the screen. The
 * fields num and lastTime, and the two EditTexts, are read again at each of these steps.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.TheTransferBean;
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.dialog.WalletTransferDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

/**
 * Acts as the right-button listener for every dialog it opens and as the pay-password listener, so
 * the dialog id decides what a confirm does.
 */
public class TheTransferActivity extends BaseActivity implements BaseDialog2.OnDialogRightClickListener, PayPasswordsDialog.OnPassCompleteListener {
    @BindView(R.id.rl_top_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_transfer)
    EditText etTransfer;
    @BindView(R.id.tv_roll)
    TextView tvRoll;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Balance string from the intent; it is shown, copied by the "all" button and used as the
     * upper limit of a valid amount.
     */
    private String num;

    // 防止二次点击
    private long lastTime = 0;
    /**
     * Minimum gap in milliseconds between two accepted submit taps; lastTime holds the time of the
     * last accepted one.
     */
    private static final long DELAYED_TIME = 1000;
    /**
     * Kept as a field so each successful password check builds its dialog from the same builder.
     */
    private PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();
    /**
     * Text length just before each edit, so afterTextChanged can tell when a single "0" was typed
     * into an empty field.
     */
    private int previousLength;

    /**
     * The caller passes the balance as a string; initViews reads it back under the same "num" key.
     */
    public static void start(Context context, String num) {
        Intent intent = new Intent(context, TheTransferActivity.class);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_transfer;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Moves the title bar down by the status bar height so it sits below the status bar and is
        // not drawn under it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(params);

        num = getIntent().getStringExtra("num");
        SpannableStringBuilder builder = new SpannableStringBuilder(num);
        // Enlarges every character except the last three by 1.33 times, e.g. "1234.56" shows
        // "1234" large and ".56" normal. Math.max keeps the end from going negative for strings
        // shorter than three characters, e.g. "12" gives an empty span.
        builder.setSpan(new RelativeSizeSpan(1.33f), 0, Math.max(0, num.length() - 3), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNum.setText(builder);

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
                    // Rejects only a "0" typed into an empty field; text like "05" that is pasted
                    // or edited in passes here and is caught later by the submit check.
                    if (previousLength == 0 && s.toString().equals("0")) {
                        ToastUtils.showShortToast("第一位不能为0");
                        etTransfer.setText("");
                        // The lower alpha only dims the button as a hint; it stays clickable, and
                        // the click handler does its own checks.
                        tvRoll.setAlpha(0.59f);
                    } else {
                        tvRoll.setAlpha(1);
                    }
                } else {
                    tvRoll.setAlpha(0.59f);
                }
            }
        });
    }

    @OnClick({R.id.ll_title_left, R.id.tv_all, R.id.tv_roll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left: {
                finish();
                break;
            }
            case R.id.tv_all: {
                // Fills in only the whole part, e.g. "123.45" becomes "123", because the requests
                // add ".00" to whatever is entered.
                if (num.contains(".")) {
                    String n = num.split("\\.")[0];
                    etTransfer.setText(n);
                } else {
                    etTransfer.setText(num);
                }
                break;
            }
            case R.id.tv_roll: {
                if (TextUtils.isEmpty(etTransfer.getText().toString())) {
                    ToastUtils.showShortToast("请输入转让数量");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }

                String trim = etTransfer.getText().toString();
                String str = trim.substring(0, 1);
                // Rejects a leading zero, e.g. "0" or "05", and any amount above the balance, e.g.
                // "124" against "123.45".
                if (str.equals("0") || Double.parseDouble(trim) > Double.parseDouble(num)) {
                    ToastUtils.showShortToast("请输入正确交易数量");
                    return;
                }

                // Taps within 1000 ms of the last accepted one are ignored without a message, and
                // only accepted taps move lastTime.
                if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();

                    getPostIncomeUser(etTransfer.getText().toString(), etPhone.getText().toString());
                }

                break;
            }
        }
    }

    /**
     * Check step. The amount goes out with ".00" added, e.g. "50" becomes "50.00". The confirm
     * dialog shows the method, phone, nickname and amount from the server's reply, not the local
     * input. The cancel button has no listener, and the confirm button routes to
     * onDialogRightClick with id 100.
     */
    private void getPostIncomeUser(String num, String phone) {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "gold_coins_to_member_check")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", num + ".00")
                .dataUserKeyParam("phone", phone)
                .onSuccess(response -> {
                    // The response is turned into a string and parsed with Gson into
                    // TheTransferBean before its data fields are read.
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
        // Id 100 marks the check dialog, so only its confirm goes on to the password step. Any
        // other id, including the result dialogs, which set no id here, closes the screen.
        if (dialogId == 100) {
            codeRequest();
        } else {
            finish();
        }
    }

    /**
     * Final step. Amount and phone are read from the fields at this moment, not taken from the
     * check call, so both fields must still hold the checked values. Success and failure both show
     * a RollOutDialog whose button ends in onDialogRightClick.
     */
    private void getPostIncomeApply(String password) {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "gold_coins_to_member")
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

    @Override
    public void onPassCompleteClick(String s) {
        // Called with the password the user typed into the pay-password dialog.
        getPostIncomeApply(s);
    }

    /**
     * Checks through the wallet API that a pay password exists: only a successful reply opens the
     * password dialog, and a failure shows a toast telling the user to set one first.
     */
    private void codeRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "isset")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(response -> payPasswordDialog.setOnPassCompleteListener(this).build().showDialog(this))
                .onFailure((code, message) -> ToastUtils.showShortToast("您还未设置支付密码，请到【我的-设置-支付设置】中设置"))
                .post();
    }
}
