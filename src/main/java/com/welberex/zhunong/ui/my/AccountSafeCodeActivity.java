/*
 * Verifies the phone number passed in by the caller with a code before moving on to
 * AccountSafeLoginActivity. The get button requests a code, then runs a 60-second countdown that
 * keeps the button disabled. The next button sends the typed code, stores the key the server
 * returns, opens the login-password screen and returns RESULT_OK. The timer is kept in a field so
 * onDestroy can stop it.
 */
package com.welberex.zhunong.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

/**
 * 设置登录密码前的手机验证：验证通过后进入设置登录密码
 */
public class AccountSafeCodeActivity extends BaseTitleActivity {

    private static final String KEY_PHONE = "key_phone";

    private String mPhone;
    private EditText mEtCode;
    private TextView mTvGet;
    private CountDownTimer mTimer;

    public static void start(Activity activity, int requestCode, String phone) {
        Intent intent = new Intent(activity, AccountSafeCodeActivity.class);
        intent.putExtra(KEY_PHONE, phone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe_code;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        mPhone = getIntent().getStringExtra(KEY_PHONE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("验证手机");
        ((TextView) findViewById(R.id.tv_phone_desc)).setText("验证码将发送至 " + mPhone);
        mEtCode = findViewById(R.id.et_code);
        mTvGet = findViewById(R.id.tv_get);
        mTvGet.setOnClickListener(v -> onGetClick());
        findViewById(R.id.tv_next).setOnClickListener(v -> onNextClick());
    }

    private void onGetClick() {
        // The phone is sent as both accountName and phone. The countdown starts only after a
        // successful response, so a failed request leaves the button usable.
        HttpManager.builder()
                .loader(this)
                .url("/user.api.php")
                .dataDeviceKeyParam("act", "sendCode_Retrieve")
                .dataDeviceKeyParam("accountName", mPhone)
                .dataDeviceKeyParam("phone", mPhone)
                .onSuccess(data -> {
                    ToastUtils.showShortToast(data.getString("msg"));
                    startCountDown();
                })
                .post();
    }

    private void startCountDown() {
        // Disabling the button blocks a second request, and a second timer, while one countdown
        // runs.
        mTvGet.setEnabled(false);
        // Ticks every second for 60 seconds. The label shows whole seconds by integer division, so
        // 59,400 ms left shows as 59s.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGet.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                mTvGet.setEnabled(true);
                // Re-enables the button and relabels it so a fresh code can be requested.
                mTvGet.setText("重新获取");
            }
        }.start();
    }

    private void onNextClick() {
        String code = mEtCode.getText().toString().trim();
        // The code is only checked for emptiness after trimming; the server decides whether it is
        // correct.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        HttpManager.builder()
                .loader(this)
                .url("/user.api.php")
                .dataDeviceKeyParam("act", "doSendPK")
                .dataDeviceKeyParam("accountName", mPhone)
                .dataDeviceKeyParam("code", code)
                .onSuccess(data -> {
                    // The check hands out a new user key, which the next requests are sealed with (as CodeActivity does).
                    SharedPreferencesUtils.setUserKey(data.getString("userKEY"));
                    AccountSafeLoginActivity.start(this);
                    // RESULT_OK tells the caller verification passed. This screen closes while the
                    // password screen it just opened stays on top.
                    setResult(RESULT_OK);
                    finish();
                })
                .post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimer is null if no code was ever requested. Cancelling stops onTick and onFinish from
        // touching views after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
