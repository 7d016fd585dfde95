/*
 * Confirmation screen shown after a feedback submission. It sets its title, and when tv_assign is
 * clicked it opens the feedback record screen and closes itself.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

public class FeedbackResultActivity extends BaseTitleActivity {

    public static void start(Context context){
        Intent intent = new Intent(context, FeedbackResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_result;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("问题反馈");
    }

    @OnClick(R.id.tv_assign)
    void onAssignClick(){
        // Calling finish right after starting the record screen removes this page from the back
        // stack, so Back from the record list does not land here again.
        FeedbackRecordActivity.start(this);
        finish();
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }
}
