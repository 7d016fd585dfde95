/*
 * Logs in with an account name and password and opens password recovery on request. After both
 * fields pass the local checks, they are posted as act=user_login. On success LoginConstant stores
 * uid and user key and announces the login on the event bus, and then this screen closes.
 */
package com.welberex.zhunong.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ToastUtils;

/**
 * 账号密码登录，忘记密码时进入找回密码
 */
public class AccountLoginActivity extends BaseTitleActivity {

    private EditText mEtName;
    private EditText mEtPassword;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("账号登录");
        mEtName = findViewById(R.id.et_name);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> onLoginClick());
        findViewById(R.id.tv_forget).setOnClickListener(v -> ForgetActivity.start(this));
    }

    private void onLoginClick() {
        String name = mEtName.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are sent as typed, while the
        // name is trimmed.
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("请输入密码");
            return;
        }
        HttpManager.builder()
                .loader(this)
                .url("/user.api.php")
                .dataDeviceKeyParam("act", "user_login")
                .dataDeviceKeyParam("accountName", name)
                .dataDeviceKeyParam("password", password)
                .onSuccess(jsonObject -> {
                    // If the answer lacks uid or userKEY, a JSONException is thrown here and
                    // finish is not reached.
                    LoginConstant.loginWithoutCatch(jsonObject);
                    finish();
                })
                .post();
    }
}
