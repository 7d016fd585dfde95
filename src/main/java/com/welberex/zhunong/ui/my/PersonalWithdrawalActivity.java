/*
 * Shows the user's withdrawable balance, takes an amount and submits a withdrawal, and handles
 * signing and cancelling the withdrawal agreement. onResume calls getPostData, which fills
 * balance, min, max, num and signStatus from the server and updates the views. onViewClicked
 * checks the entered amount against those values before postWithdrawApply sends it. Dialogs built
 * here carry numeric ids, and onDialogRightClick maps the same numbers to follow-up steps:
 * closing, checking provider status, opening the provider screen or cancelling the signing. Every
 * request except the provider status query goes to the same withdrawal endpoint.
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
import com.welberex.zhunong.bean.SalesDetailBean;
import com.welberex.zhunong.bean.my.PersonalWithdawBean;
import com.welberex.zhunong.bean.my.PersonalWithdawInfoBean;
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.dialog.WithdrawalAmountDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class PersonalWithdrawalActivity extends BaseActivity implements BaseDialog2.OnDialogRightClickListener {

    /**
     * The time of the last accepted tap on tv_roll or tv_signs; both share it, so a tap on either
     * within DELAYED_TIME of the other is ignored.
     */
    private long lastTime = 0;//上次点击时间
    /**
     * The number of milliseconds that must pass, strictly more, between accepted taps.
     */
    private static final long DELAYED_TIME = 1000;
    @BindView(R.id.rl_top_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_transfer)
    EditText etTransfer;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_signs)
    TextView tvSigns;
    @BindView(R.id.tv_roll)
    TextView tvRoll;
    /**
     * balance, min, max and signStatus are null until getPostData succeeds, and onViewClicked
     * reads them.
     */
    private String balance;
    private String min;
    private String max;
    /**
     * The monthly withdrawable quota shown in the hint; tv_all copies it into the input, so it
     * starts empty rather than null.
     */
    private String num = "";
    private String signStatus;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalWithdrawalActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_withdrawal;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        //标题栏下移一个状态栏高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        // Pushes the title bar down by the status bar height so that the status bar ImmersionBar
        // draws over the content does not cover it.
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(layoutParams);
        etTransfer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the text length before each edit so afterTextChanged can tell that "0"
                // was typed into an empty field.
                length2 = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "0" into an empty field gives length2 0 and text "0", so the
                // text is cleared and a toast shown. Typing "0" after "5" gives length2 1 and
                // keeps "50". The setText("") call runs this watcher again with empty text, which
                // dims tv_roll.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (length2 == 0 && s.toString().equals("0")) {
                        etTransfer.setText("");
                        ToastUtils.showShortToast("第一位不能为0");
                        // Alpha 0.59 only dims the submit button; it still receives clicks, and
                        // onViewClicked does its own empty check.
                        tvRoll.setAlpha((float) 0.59);
                    } else {
                        tvRoll.setAlpha(1);
                    }
                } else {
                    tvRoll.setAlpha((float) 0.59);
                }
            }
        });

    }

    /**
     * The length of etTransfer's text just before the latest change, written by beforeTextChanged.
     */
    private int length2;

    @OnClick({R.id.ll_title_left, R.id.tv_all, R.id.tv_signs, R.id.tv_roll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_all:
                // Only the integer part of the quota is filled in: a num of "123.45" splits on the
                // escaped dot into "123" and "45", and "123" is set.
                if (num.contains(".")) {
                    String[] split = num.split("\\.");
                    etTransfer.setText(split[0]);
                } else {
                    etTransfer.setText(num);
                }
                break;
            case R.id.tv_roll:
                // Checks run in this order, and each failure shows a toast and returns: signed
                // status, non-empty, parseable, not below min, not above max, then no leading zero
                // and not above balance. With min "10" and max "5000", entering "5" stops at the
                // min check and "6000" at the max check.
                if (!signStatus.equals("2")) {
                    ToastUtils.showShortToast("请先进行提现签约");
                    return;
                }
                if (TextUtils.isEmpty(etTransfer.getText().toString())) {
                    ToastUtils.showShortToast("请输入提现金额");
                    return;
                }
                // This parse only validates; its value is discarded, and the text is parsed again
                // in each comparison below.
                try {
                    Double.parseDouble(etTransfer.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast("请输入正确提现金额");
                    return;
                }
                if (Double.parseDouble(etTransfer.getText().toString()) < Double.parseDouble(min)) {
                    ToastUtils.showShortToast("最低提现金额" + min + "元");
                    return;
                }
                if (Double.parseDouble(etTransfer.getText().toString()) > Double.parseDouble(max)) {
                    ToastUtils.showShortToast("单笔最高提现金额" + max + "元");
                    return;
                }
                String substring = etTransfer.getText().toString();
                // A leading zero rejects amounts like "0.5" even when min allows them; the balance
                // check rejects amounts that are within max but above what getPostData reported.
                if (substring.substring(0, 1).equals("0") || (Double.parseDouble(substring) > Double.parseDouble(balance))) {
                    ToastUtils.showShortToast("请输入正确提现金额");
                    return;
                }
                // Validation runs on every tap; only the request itself is limited to one per
                // DELAYED_TIME.
                if ((System.currentTimeMillis() - lastTime) > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();
                    postWithdrawApply();
                }
                break;
            case R.id.tv_signs:
                // Here the throttle wraps the whole action, so both opening the signing screen and
                // showing the cancel dialog are limited.
                if ((System.currentTimeMillis() - lastTime) > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();
                    if (!signStatus.equals("2")) {
                        WithdrawalSigningActivity.start(this);
                    } else {
                        // Dialog id 3 makes its right button lead to getPostRescind through
                        // onDialogRightClick.
                        new RollOutDialog.Builder()
                                .setId(3)
                                .setTitle("解除签约")
                                .setMessage("解除签约后可再次发起签约")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("解除", this)
                                .build()
                                .showDialog(getSupportFragmentManager());
                    }
                }
                break;
        }
    }

    private void postWithdrawApply() {
        // The amount is read from etTransfer again at send time, so it is the same text that
        // passed the checks in onViewClicked.
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/personal_withdraw.api.php")
                .dataUserKeyParam("act", "withdrawApply")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("withdrawMoney", etTransfer.getText().toString())
                .onSuccess(response -> {
                    PersonalWithdawBean personalWithdawBean = HttpManager.getGson().fromJson(String.valueOf(response), PersonalWithdawBean.class);
                    // Id 0 makes the confirm button finish this activity through
                    // onDialogRightClick.
                    new WithdrawalAmountDialog.Builder()
                            .setId(0)
                            .setTitle("提现成功")
                            .setWithdrawal("¥" + personalWithdawBean.getData().getWithdrawMoney())
                            .setAccount("¥" + personalWithdawBean.getData().getReal_price_money())
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .onFailure((response, code, msg) -> {
                    // Code 3 carries a title and content in the response body, which are shown in
                    // dialog id 1; its right button leads to getPostIncome. Any other code only
                    // shows msg.
                    if (code == 3) {
                        PersonalWithdawBean personalWithdawBean = HttpManager.getGson().fromJson(String.valueOf(response), PersonalWithdawBean.class);
                        new RollOutDialog.Builder()
                                .setId(1)
                                .setTitle(personalWithdawBean.getData().getTitle())
                                .setMessage(personalWithdawBean.getData().getContent())
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("服务商", this)
                                .build()
                                .showDialog(getSupportFragmentManager());
                    } else {
                        ToastUtils.showShortToast(msg);
                    }

                })
                .post();
    }

    private void getPostData() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/personal_withdraw.api.php")
                .dataUserKeyParam("act", "indexWithdraw")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    // The fields set here feed the checks in onViewClicked, so a withdrawal can
                    // only be validated after this succeeds.
                    PersonalWithdawInfoBean personalWithdawBean = HttpManager.getGson().fromJson(String.valueOf(response), PersonalWithdawInfoBean.class);
                    balance = personalWithdawBean.getData().getBalance();
                    String s = getString(R.string.money) + personalWithdawBean.getData().getBalance();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
                    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.33f);
                    // The span enlarges the characters from index 1 up to, but not including, the
                    // last three by 1.33. For a 7-character string, indices 1 to 3 are enlarged,
                    // and the first character and the final three stay at normal size.
                    spannableStringBuilder.setSpan(relativeSizeSpan, 1, s.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvNum.setText(spannableStringBuilder);
                    num = personalWithdawBean.getData().getShowNum();
                    etTransfer.setHint("本月可提现额度" + personalWithdawBean.getData().getShowNum() + "元");
                    signStatus = personalWithdawBean.getData().getSignStatus();
                    // Status "2" is the signed state: the button offers cancelling, and tv_roll
                    // accepts withdrawals only in this state.
                    if (personalWithdawBean.getData().getSignStatus().equals("2")) {
                        tvSigns.setText("解除");
                        tvSigns.setTextColor(0xff666666);
                        tvSigns.setBackgroundResource(R.drawable.personal_grey_bg);
                    } else {
                        tvSigns.setText("签约");
                        tvSigns.setTextColor(0xff328ff2);
                        tvSigns.setBackgroundResource(R.drawable.personal_blue_bg);
                    }
                    tvBank.setText(personalWithdawBean.getData().getTxt());
                    max = personalWithdawBean.getData().getMax();
                    min = personalWithdawBean.getData().getMin();
                })
                .onFailure((code, msg) -> {
                    // Without this data the screen cannot validate amounts, so a failure closes
                    // it.
                    ToastUtils.showShortToast(msg);
                    finish();
                })
                .post();
    }

    private void getPostRescind() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/personal_withdraw.api.php")
                .dataUserKeyParam("act", "rescindSign")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    // A successful cancel reloads with getPostData so that signStatus and tvSigns
                    // reflect the new state.
                    BaseResponse baseResponse = HttpManager.getGson().fromJson(String.valueOf(response), BaseResponse.class);
                    ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img, baseResponse.getMsg());
                    getPostData();
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                })
                .post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume covers the first display and also refreshes the sign status
        // after returning from WithdrawalSigningActivity.
        getPostData();
    }

    @Override
    public void onDialogRightClick(int value) {
        // The values match the ids set on dialogs in this class: 0 is the success dialog, 1 the
        // code 3 failure dialog, 2 the incomplete provider info dialog and 3 the cancel-signing
        // dialog.
        if (value == 0) {
            finish();
        } else if (value == 1) {
            getPostIncome();
        } else if (value == 2) {
            TubeServerActivity.start(this);
            finish();
        } else if (value == 3) {
            getPostRescind();
        }
    }

    /**
     * 查询服务商入驻状态
     */
    private void getPostIncome() {
        // Unlike the other requests, this one sets no loader and no failure handler.
        HttpManager.builder()
                .tag(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "member_service_log")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    SalesDetailBean salesDetailBean = HttpManager.getGson().fromJson(String.valueOf(response), SalesDetailBean.class);
                    // Provider status "2" opens ServiceWithdrawActivity and closes this screen;
                    // any other status shows dialog id 2, whose right button opens
                    // TubeServerActivity.
                    if (salesDetailBean.getData().getProvider_status().equals("2")) {
                        ServiceWithdrawActivity.start(this,salesDetailBean.getData().getStatfish(),"1");
                        finish();
                    } else {
                        //去完善
                        new RollOutDialog.Builder()
                                .setId(2)
                                .setTitle("完善信息")
                                .setMessage("请完善个体工商户资料\n审核通过后方可进行提现")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("去完善", this)
                                .build()
                                .showDialog(getSupportFragmentManager());
                    }
                })
                .post();
    }
}
