/*
 * Collects a phone number to bind and forwards it, with a type, to CodeActivity. start stores the
 * type in the intent and also uses it as the request code; initData falls back to 2457 when the
 * extra is missing. After a valid number this screen reports RESULT_OK and closes, leaving the
 * code screen to do the binding.
 */
package com.welberex.zhunong.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;

/**
 * 绑定手机：输入手机号后到验证码页，验证码页按 type 绑定
 */
public class PhoneActivity extends BaseTitleActivity {

    private static final String KEY_TYPE = "key_type";

    private EditText mEtPhone;
    private int mType;

    /**
     * The request code is also the type the code screen runs (2457 = 0x999 binds the phone).
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, PhoneActivity.class);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivityForResult(intent, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        mType = getIntent().getIntExtra(KEY_TYPE, 2457);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("绑定手机");
        mEtPhone = findViewById(R.id.et_phone);
        findViewById(R.id.tv_next).setOnClickListener(v -> onNextClick());
    }

    private void onNextClick() {
        // Trimmed before validation, so leading or trailing spaces do not cause a rejection.
        String phone = mEtPhone.getText().toString().trim();
        if (Utils.isNotPhones(phone)) {
            ToastUtils.showShortToast("请填写正确的手机号码");
            return;
        }
        CodeActivity.start(this, phone, mType);
        // RESULT_OK is set before finish so the caller's onActivityResult receives it under the
        // type used as request code.
        setResult(RESULT_OK);
        finish();
    }
}
