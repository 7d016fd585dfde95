/*
 * Runs the phone-code check that comes before signing a withdrawal contract. It requests an SMS
 * code when the screen opens, verifies the typed code, then submits the contract with the bank
 * card and region ids passed in by start. After that it polls the sign status until a response
 * reports success or failure. Two Handlers drive separate timers, one for the resend-button
 * countdown and one for the status polling, and onDestroy clears both. A shared lastTime field
 * throttles both buttons, and the loading dialog shown on confirm stays up until a request
 * callback or the polling timeout dismisses it.
 */
package com.welberex.zhunong.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.WithdrawalValidationBean;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class WithdrawalValidationActivity extends BaseActivity {
    @BindView(R.id.rl_top_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_validation)
    EditText etValidation;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Seconds the resend button stays disabled after a code has been sent.
     */
    private static final int TIME_RETRY = 60;
    /**
     * Polling budget in seconds. runnable2 subtracts 10 on each 10-second tick, so 120 allows 12
     * timed status queries before it gives up.
     */
    private static final int TIME_DELAY = 60 * 2;
    private int mSeconds;
    private int mSeconds2;
    /**
     * Minimum gap in milliseconds between accepted clicks. lastTime is shared by both buttons, so
     * a confirm tap within one second of a resend tap is ignored too.
     */
    private static final long DELAYED_TIME = 1000;
    private long lastTime = 0;
    private final Handler mHandler = new Handler();
    private final Handler mHandler2 = new Handler();
    private String mPhone;
    private String mHidePhone;
    private String mBankNum;
    private String mCityId1;
    private String mCityId2;
    private String mCityId3;
    private String mOpenBank;
    private LoadingDialog mLoadingDialog;

    /**
     * Packs the account and bank details into extras that initData reads back, and starts for
     * result with request code 100. The caller gets result code 101 only after a successful
     * signing.
     */
    public static void start(BaseActivity mActivity, String hidePhone, String phone, String bankNumber, String provinceId, String cityId, String countyId, String accountsBank) {
        Intent intent = new Intent(mActivity, WithdrawalValidationActivity.class);
        intent.putExtra("hidePhone", hidePhone);
        intent.putExtra("phone", phone);
        intent.putExtra("bankNum", bankNumber);
        intent.putExtra("cityId1", provinceId);
        intent.putExtra("cityId2", cityId);
        intent.putExtra("cityId3", countyId);
        intent.putExtra("openBank", accountsBank);
        mActivity.startActivityForResult(intent, 100);
    }

    /**
     * Ticks once per second, showing the remaining count before decrementing it. Starting from 60
     * it shows 60 down to 1, and on the 61st tick it restores the resend text and makes the button
     * clickable again.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mSeconds > 0) {
                tvCode.setText(getString(R.string.lupdate_pass_countdown, mSeconds--));
                mHandler.postDelayed(this, 1000);
            } else {
                tvCode.setText("重新发送");
                tvCode.setClickable(true);
            }
        }
    };

    /**
     * Polling tick that runs as soon as it is posted, then every 10 seconds while budget remains,
     * calling postSignStatus each time. With 120 it fires at 0, 10, … 110 s, and at 120 s it
     * dismisses the dialog and shows an under-review, retry-later toast.
     */
    private final Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (mSeconds2 > 0) {
                mSeconds2 = mSeconds2-10;
                mHandler2.postDelayed(this, 10000);
                postSignStatus();
            } else {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast("审核中,稍后重试");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_validation;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // Reads the extras written by start. mBankNum must be non-null by the time postSignApply
        // runs, because that method calls replaceAll on it.
        mPhone = bundle.getString("phone");
        mHidePhone = bundle.getString("hidePhone");
        mBankNum = bundle.getString("bankNum");
        mCityId1 = bundle.getString("cityId1");
        mCityId2 = bundle.getString("cityId2");
        mCityId3 = bundle.getString("cityId3");
        mOpenBank = bundle.getString("openBank");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Offsets the title bar by the status bar height so it sits below the status bar area.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(layoutParams);
        tvPhone.setText("已发送至手机号" + mHidePhone);
        etValidation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the confirm button between an empty-state and a filled-state
                // background. It only changes appearance, because the click handler checks for
                // empty input itself.
                if (TextUtils.isEmpty(etValidation.getText().toString())) {
                    tvDetermine.setBackgroundResource(R.drawable.validation_btn1);
                } else {
                    tvDetermine.setBackgroundResource(R.drawable.validation_btn2);
                }
            }
        });
        // The first code is sent as soon as the screen opens, without passing the click throttle.
        postSms();
        // Built here but shown only on confirm. It cannot be cancelled by touch or back, so it
        // stays up until a callback or the polling timeout dismisses it.
        mLoadingDialog = new LoadingDialog.Builder()
                .setTag(this)
                .setText("签约中...")
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .build();
    }

    @OnClick({R.id.ll_title_left, R.id.tv_code, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_code:
                // While the countdown runs, tvCode is unclickable, so this guard mainly blocks
                // rapid double taps on the resend text.
                if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();
                    postSms();
                }
                break;
            case R.id.tv_determine:
                if (TextUtils.isEmpty(etValidation.getText().toString())) {
                    ToastUtils.showShortToast("请输入验证码");
                } else {
                    if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                        lastTime = System.currentTimeMillis();
                        mLoadingDialog.showDialog(this);
                        codeCheckRequest(etValidation.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * Requests an SMS code for mPhone. On success it shows the server message and starts the
     * 60-second countdown; on failure or with no network, sendFail restores the resend button.
     */
    private void postSms() {
        HttpManager.builder()
                .loader(this)
                .url("/user.api.php")
                .dataDeviceKeyParam("act", "sendWithdrawCode")
                .dataDeviceKeyParam("accountName", mPhone)
                .onSuccess(json -> {
                    ToastUtils.showShortToast(json.getString("msg"));
                    startCountdown();
                })
                .onFailure((code, message) -> sendFail(message))
                .onNetworkUnavailable(() -> sendFail("发送失败"))
                .post();
    }

    /**
     * Verifies the typed code. Success chains straight into postSignApply with the dialog still
     * showing, while failure dismisses the dialog and shows the server message.
     */
    private void codeCheckRequest(String code) {
        HttpManager.builder()
                .loader(this)
                .url("/user.api.php")
                .dataDeviceKeyParam("act", "verifyWithdrawCode")
                .dataDeviceKeyParam("accountName", mPhone)
                .dataDeviceKeyParam("code", code)
                .onSuccess(json -> postSignApply())
                .onFailure((json, code1, message) -> {
                    mLoadingDialog.dismiss();
                    ToastUtils.showShortToast(message);
                })
                .post();
    }

    /**
     *重新发送倒计时
     */
    private void startCountdown() {
        mSeconds = TIME_RETRY;
        tvCode.setClickable(false);
        mHandler.post(runnable);
    }

    /**
     *签约轮询倒计时
     */
    private void startDelay() {
        mSeconds2 = TIME_DELAY;
        mHandler2.post(runnable2);
    }

    private void sendFail(String msg) {
        tvCode.setText("重新发送");
        tvCode.setClickable(true);
        ToastUtils.showShortToast(msg);
    }

    /**
     * 用户签约申请
     */
    private void postSignApply() {
        // Strips spaces from the card number before sending it, so "1234 5678" becomes "12345678".
        mBankNum = mBankNum.replaceAll(" ", "");
        HttpManager.builder()
                .tag(this)
                .url("/personal_withdraw.api.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("bank_card", mBankNum)
                .dataUserKeyParam("mobile", mPhone)
                .dataUserKeyParam("act", "contract")
                .dataUserKeyParam("accounts_bank", mOpenBank)
                .dataUserKeyParam("province_id", mCityId1)
                .dataUserKeyParam("city_id", mCityId2)
                .dataUserKeyParam("area_id", mCityId3)
                .onSuccess(json -> {
                    // Starts the polling timer and also queries the status at once. Because
                    // runnable2 runs as soon as it is posted, the first two queries go out
                    // together.
                    startDelay();
                    postSignStatus();
                })
                .onFailure((code, message) -> {
                    mLoadingDialog.dismiss();
                    // Code 3 gets a toast with a failure icon; every other code gets a plain
                    // toast.
                    if (code==3) {
                        ToastUtils.showShortImageToast(R.drawable.dialog_state_failure_img,message);
                    } else {
                        ToastUtils.showShortToast(message);
                    }
                })
                .post();
    }

    /**
     * 查询签约状态
     */
    private void postSignStatus() {
        HttpManager.builder()
                .tag(this)
                .url("/personal_withdraw.api.php")
                .dataUserKeyParam("act", "checkStatus")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    mLoadingDialog.dismiss();
                    WithdrawalValidationBean bean = HttpManager.getGson().fromJson(String.valueOf(json), WithdrawalValidationBean.class);
                    // Sign status "2" counts as success and sets result 101 for the caller, while
                    // any other status finishes without a result. The first successful response
                    // closes the screen, and onDestroy then removes the pending poll.
                    if (bean.getData().getSignStatus().equals("2")) {
                        ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img,"签约成功");
                        setResult(101);
                        finish();
                    } else {
                        ToastUtils.showShortImageToast(R.drawable.dialog_state_failure_img,"签约失败，请重新签约");
                        finish();
                    }
                })
                .onFailure((code, message) -> {
                    // Only code 3 ends the flow here. Other failures leave the dialog up and let
                    // the next poll try again.
                    if (code==3) {
                        ToastUtils.showShortImageToast(R.drawable.dialog_state_failure_img,"签约失败，请重新签约");
                        finish();
                    }
                })
                .post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both callbacks stops the countdown and the polling from touching views after
        // the activity is gone.
        mHandler.removeCallbacks(runnable);
        mHandler2.removeCallbacks(runnable2);
    }
}
