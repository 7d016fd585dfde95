/*
 * Final cancellation step. It shows the message from the apply request and closes itself, posting
 * how it was left. Next and back both post CancellationEvent(1), which closes the apply and
 * verification screens as well. The title-bar left action posts act 2 instead, which closes only
 * the verification screen and leaves the apply screen showing.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.CancellationEvent;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

import org.greenrobot.eventbus.EventBus;

public class CancellationSuccessActivity extends BaseTitleActivity {
    public static void start(Context context, String msg) {
        Intent intent = new Intent(context, CancellationSuccessActivity.class);
        intent.putExtra(KEY_MSG, msg);
        context.startActivity(intent);
    }

    /**
     * 解析数据
     */
    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // The server's msg is shown as is; a missing extra gives null, which the TextView shows as
        // empty.
        mMsg = arguments.getString(KEY_MSG);
    }

    @OnClick({R.id.tv_next})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Act 1 is what makes the earlier screens close, so completing here ends the whole
                // flow.
                EventBus.getDefault().post(new CancellationEvent(1));
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_success;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("注销账号");
        tvMsg.setText(mMsg);
    }

    public static final int REQUEST_CODE = 2416;
    public static final int TYPE_LOGIN = 0x5678;

    private static final String KEY_MSG = "key_msg";
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    private String mMsg;

    @Override
    protected void onLeftClick() {
        // Act 2 is ignored by CancellationApplyActivity, so the user lands back on the apply
        // screen, with the verification screen already gone.
        EventBus.getDefault().post(new CancellationEvent(2));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back has the same effect as Next and ends the whole flow, unlike the left action.
        EventBus.getDefault().post(new CancellationEvent(1));
        super.onBackPressed();
    }
}
