/*
 * Lets a user set a new login password after a code check. startChangePass puts a member id in the
 * intent, and initData reads it back. The save button checks the two entries, then posts both with
 * that id. A successful response shows the server's message and closes the screen.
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
 * 找回密码：验证码通过后设置新的登录密码
 */
public class PasswordActivity extends BaseTitleActivity {

    /**
     * Extra key shared by startChangePass and initData; both must use it, or mUid stays null.
     */
    private static final String KEY_UID = "key_uid";

    private String mUid;
    private EditText mEtPassword;
    private EditText mEtPasswordConfirm;

    public static void startChangePass(Context context, String uid) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.putExtra(KEY_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe_login;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        mUid = getIntent().getStringExtra(KEY_UID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("设置登录密码");
        mEtPassword = findViewById(R.id.et_password);
        mEtPasswordConfirm = findViewById(R.id.et_password_confirm);
        findViewById(R.id.iv_clear).setOnClickListener(v -> mEtPassword.setText(""));
        findViewById(R.id.tv_save).setOnClickListener(v -> onSaveClick());
    }

    /**
     * Checks stop at the first failure. An empty or under-six-character password is rejected
     * before the entries are compared, so "12345" never reaches the match check. Only the lower
     * length bound is enforced here.
     */
    private void onSaveClick() {
        String password = mEtPassword.getText().toString();
        String passwordConfirm = mEtPasswordConfirm.getText().toString();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showShortToast("请输入6-12位的密码");
            return;
        }
        if (!password.equals(passwordConfirm)) {
            ToastUtils.showShortToast("两次密码输入不一致");
            return;
        }
        HttpManager.builder()
                .loader(this)
                .url("/order.api.php")
                .dataUserKeyParam("act", "change_login_password")
                .dataUserKeyParam("member_id", mUid)
                .dataUserKeyParam("password", password)
                .dataUserKeyParam("repassword", passwordConfirm)
                .onSuccess(object -> {
                    // The screen closes only on success; on failure the user stays here with both
                    // entries kept.
                    ToastUtils.showShortToast(object.getString("msg"));
                    finish();
                })
                .post();
    }
}
