/*
 * Takes the code content typed into a text field and returns it to the caller as the key_result
 * extra with RESULT_OK. getLayoutId and initViews override hooks of BaseTitleActivity, which also
 * provides mTvTitle.
 */
package com.welberex.zhunong.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ToastUtils;

/**
 * 扫一扫。没有可用的扫码引擎，二维码内容由用户输入；内容以 key_result 返回。
 */
public class CaptureActivity extends BaseTitleActivity {

    private static final String KEY_RESULT = "key_result";

    private EditText mEtResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("扫一扫");
        mEtResult = findViewById(R.id.et_result);
        findViewById(R.id.tv_sure).setOnClickListener(v -> onSureClick());
    }

    private void onSureClick() {
        // Surrounding spaces are trimmed, so blank input counts as empty: the screen shows a toast
        // and stays open without setting a result.
        String result = mEtResult.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showShortToast("请输入二维码内容");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
