/*
 * Sends an SMS verification code for the logged-in user as soon as the screen is built and again
 * on each tap of the get button, then checks the code the user typed when next is tapped. A
 * successful send starts a 60-second countdown: a Handler reposts a Runnable once a second, which
 * updates the get button's label while it is disabled, until setRetry makes it tappable again. A
 * successful check opens PayPassActivity with type "1" and the code returned by the server. The
 * phone number comes from the extra set by start and is only displayed; both requests identify the
 * user by the stored uid.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.PassCheckBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;

public class UpdatePassActivity extends BaseTitleActivity {
    private String mPhone;

    /**
     * Extra key shared by start, which writes the phone number, and initData, which reads it back.
     */
    private static final String KEY_PHONE = "key_phone";
    @BindView(R.id.ed_verification)
    EditText ed_verification;

    /**
     * Seconds left to show; the runnable shows the value and then decrements it, and a value of 0
     * at run time ends the countdown.
     */
    private int mSeconds;//倒计时的秒数
    private static final int TIME_RETRY = 60;//重试时间

    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Callers must use this to open the screen so the phone extra under KEY_PHONE is present for
     * initData.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, UpdatePassActivity.class);
        intent.putExtra(KEY_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle, Bundle paramBundle) {
        super.initData(bundle, paramBundle);
        //获取传递过来的手机号
        mPhone = bundle.getString(KEY_PHONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pass;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {


        mTvTitle.setText("修改支付密码");

        tv_phone.setText(mPhone);

        // Puts the get button into its idle state before the automatic send below; the send's
        // failure handler restores this same state.
        mTvGet.setClickable(true);
        mTvGet.setText("获取验证码");
        mTvGet.setTextColor(Utils.getColor(R.color.login_code_indicator_select_color));

        //添加销毁activity
        MyApp.addDestoryActivity(this, "UpdatePassActivity");
        // A code is requested on opening without a tap, so the countdown usually starts right
        // away.
        codeRequest();
    }

    /**
     * On success only the countdown starts, which disables the button; on failure the error is
     * logged and the button is reset to "获取验证码" and made clickable.
     */
    private void codeRequest() {/*发送验证码的接口*/
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "send_sms")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ToastUtils.showShortToast("验证码已发送至手机");
                    startCountdown();

                })
                .onFailure((code, message) -> {
                    Log.e("TAG", "codeRequest: " + code + "," + message);
                    mTvGet.setClickable(true);
                    mTvGet.setText("获取验证码");
                    mTvGet.setTextColor(Utils.getColor(R.color.login_code_indicator_select_color));

                })
                .post();

    }

    //执行倒计时的操作
    private final Handler mHandler = new Handler();
    /**
     * Trace from mSeconds = 60: show 60, drop to 59, repost after 1000 ms; and so on down to
     * showing 1 and dropping to 0, so the next run, about 60 s after the first, calls setRetry.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mSeconds > 0) {
                mTvGet.setText(UpdatePassActivity.this.getString(R.string.lupdate_pass_countdown, mSeconds));
                mSeconds--;
                mHandler.postDelayed(this, 1000);
            } else {
                //重置
                setRetry();
            }
        }
    };

    private void startCountdown() {
        //开始倒计时
        mSeconds = TIME_RETRY;
        mTvGet.setClickable(false);
        mTvGet.setTextColor(Utils.getColor(R.color.login_et_hint_color));
        // Drops any chain already queued, so a second successful send restarts from 60 rather than
        // running two chains that tick twice per second.
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_get)
    void onGetClick() {
        codeRequest();
    }

    /**
     * 下一步
     */
    @OnClick(R.id.tv_next)
    void onNextClick() {
        // An empty field is stopped here, with a toast, before any network call.
        if (TextUtils.isEmpty(ed_verification.getText().toString())) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        codeRequestCheck();
    }

    //判断验证码是否正确的
    private void codeRequestCheck() {
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "check_code")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", ed_verification.getText().toString())
                .onSuccess(object -> {
                    // The code forwarded to PayPassActivity is the one in the server response, not
                    // the text typed into the field.
                    PassCheckBean passCheckBean = HttpManager.getGson().fromJson(String.valueOf(object), PassCheckBean.class);
                    int status = passCheckBean.getStatus();
                    String code = passCheckBean.getData().getCode();
                    Intent intent = new Intent(this, PayPassActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("code", code + "");
                    startActivity(intent);
                })
                .onFailure((code, message) -> {
                    Log.e("TAG", "codeRequest: " + code + "," + message);
                    // Code -1 shows the server's own message; every other failure code shows the
                    // fixed wrong-code text.
                    if (code == -1) {
                        ToastUtils.showShortToast(message + "");
                    } else {
                        ToastUtils.showShortToast("验证码错误\n请重新输入");
                    }
                })
                .post();

    }


    /**
     * 重置倒计时，和获取验证码的状态和样式
     */
    private void setRetry() {
        mTvGet.setClickable(true);
        mTvGet.setText("重新发送");
        mTvGet.setTextColor(Utils.getColor(R.color.login_code_indicator_select_color));
    }

    /**
     * 切记在销毁的时候一定要清除掉消息
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops it from reposting itself and touching views after
        // the activity is destroyed.
        mHandler.removeCallbacks(runnable);
    }


}
