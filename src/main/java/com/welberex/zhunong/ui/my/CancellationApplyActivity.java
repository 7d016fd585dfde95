/*
 * Second cancellation step. It shows the name and content from code verification, plus a fixed
 * consent notice. Next posts apply_close_account for the stored uid and, on success, opens
 * CancellationSuccessActivity with the server's message. Leaving by back or the title-bar left
 * action posts CancellationEvent(2), which closes the verification screen underneath. This screen
 * itself closes only on act 1, which comes from the success screen.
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
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.RoundTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancellationApplyActivity extends BaseTitleActivity {
    /**
     * name and content travel under KEY_NAME and KEY_CONTENT and are read back in initData; a
     * missing extra leaves the field null, and setText shows a null as empty text.
     */
    public static void start(Context context, String name, String content) {
        Intent intent = new Intent(context, CancellationApplyActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_CONTENT, content);
        context.startActivity(intent);
    }

    /**
     * 解析数据
     */
    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        mName = arguments.getString(KEY_NAME);
        mContent = arguments.getString(KEY_CONTENT);
    }

    @OnClick({R.id.tv_next})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                applyCloseAccount();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_apply;
    }

    /*
     * 是否需要注册eventbus
     */
    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("注销账号");
        tvTitle.setText(mName);
        tvContent.setText(mContent);
        tvContent2.setText(STR_TIPS);
        // Unlike the verification screen, Next is usable from the start because this step needs no
        // input.
        tvNext.setClickable(true);
    }

    public static final int REQUEST_CODE = 2416;
    public static final int TYPE_LOGIN = 0x5678;
    private static final String KEY_NAME = "key_name";
    private static final String KEY_CONTENT = "key_content";
    private static final String STR_TIPS = "点击下方的“申请注销”按钮，即表示你已阅读并同意注销这个帐号。";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_next)
    RoundTextView tvNext;

    private String mName;
    private String mContent;

    @Override
    protected void onLeftClick() {
        // Act 2 also closes the verification screen, so leaving here skips back past the whole
        // flow instead of returning to code entry.
        EventBus.getDefault().post(new CancellationEvent(2));
        finish();
    }

    private void applyCloseAccount() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "apply_close_account")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(obj -> {
                    BaseResponse entity = HttpManager.getGson().fromJson(String.valueOf(obj), BaseResponse.class);
                    // This screen stays open after success and finishes only when the success
                    // screen posts act 1.
                    CancellationSuccessActivity.start(this, entity.getMsg());
                })
                .post();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancellationEvent obj) {
        // Act 2 is ignored here, including the one this activity posts when it is left.
        if (obj.getAct() == 1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same signal as onLeftClick, so the system back button also takes the verification screen
        // down.
        EventBus.getDefault().post(new CancellationEvent(2));
        super.onBackPressed();
    }
}
