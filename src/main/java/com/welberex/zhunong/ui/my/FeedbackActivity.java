/*
 * Lets the user describe a problem and submit it with their uid. A successful submit opens
 * FeedbackResultActivity and closes this screen. The title bar's right button opens the list of
 * earlier feedback.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

/**
 * 问题反馈
 */
public class FeedbackActivity extends BaseTitleActivity {

    private EditText mEtContent;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("问题反馈");
        mTvTitleRight.setText("反馈记录");
        // The right title button is shown here; its taps arrive through the onRightClick override.
        mTvTitleRight.setVisibility(View.VISIBLE);
        mEtContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmitClick());
    }

    @Override
    protected void onRightClick() {
        FeedbackRecordActivity.start(this);
    }

    private void onSubmitClick() {
        // Trimmed, so whitespace-only input counts as empty and is not sent.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请描述您遇到的问题");
            return;
        }
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "add_feedback")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("content", content)
                .onSuccess(data -> {
                    // Finishing after opening the result screen means back navigation does not
                    // return to a form that was already sent.
                    FeedbackResultActivity.start(this);
                    finish();
                })
                .post();
    }
}
