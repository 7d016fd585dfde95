/*
 * Asks for a login name, resolves it to a phone number on the server and hands that number to
 * CodeActivity as type 1092. In CodeActivity that type sends sendCode_Retrieve, then doSendPK, and
 * ends on the password change screen. The next button looks enabled only while the field has text,
 * and a click with an empty field shows the field's hint as a toast instead of sending.
 */
package com.welberex.zhunong.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.EditTextUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.RoundTextView;

/**
 * @类名 ForgetActivity
 */

public class ForgetActivity extends BaseTitleActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_next)
    RoundTextView mTvNext;

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_TRANSPARENT;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setStatusBarDarkFont();
        EditTextUtils.setHintSize(mEtName);
    }

    @OnTextChanged(R.id.et_name)
    void onNameTextChange(CharSequence s) {
        // Any non-empty text, even spaces, switches to the enabled background.
        boolean isEnable = s.length() > 0;
        mTvNext.setBgResource(isEnable ? R.drawable.common_round_long_bg : R.drawable.login_disable_bg);
    }

    @OnClick(R.id.tv_next)
    void onNextClick() {
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            // The field's own hint doubles as the error message.
            ToastUtils.showShortToast(mEtName.getHint());
            return;
        }
        getPhoneRequest(name);
    }

    /**
     * 获取手机号
     */
    private void getPhoneRequest(String loginName) {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user_index.api.php")
                .dataDeviceKeyParam("act", "get_phone_by_login_name")
                .dataDeviceKeyParam("login_name", loginName)
                .onSuccess(data -> {
                    // The server's data string is used as the phone number; CodeActivity requests
                    // a code for it right away, and this screen closes.
                    CodeActivity.start(ForgetActivity.this, data.getString("data"), 1092);
                    finish();
                })
                .post();
    }

}
