/*
 * First step of account cancellation. On open, the screen asks the server to send an SMS code for
 * the stored uid. A main-thread Handler then runs a 60-second resend countdown, with mSeconds as
 * its only state. When a code of at least six characters is entered, it is sent for verification,
 * and success opens CancellationApplyActivity with the returned name and content. This screen
 * stays underneath until a CancellationEvent from a later step closes it.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.CancellationEvent;
import com.welberex.zhunong.bean.my.CancelCheckBean;
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.RoundTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancellationActivity extends BaseTitleActivity {
    /**
     * The phone stored here is read back in initData and masked by replaceAll in initViews, so
     * callers must pass a non-null value.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, CancellationActivity.class);
        intent.putExtra(KEY_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        mPhone = arguments.getString(KEY_PHONE);
    }

    @OnClick({R.id.tv_next, R.id.tv_get_code})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                String code = etCode.getText().toString();
                // Input shorter than six characters only shows a toast and sends nothing; input of
                // six or more is sent exactly as typed.
                if (code.length()<6){
                    ToastUtils.showShort("请输入6位验证码");
                }else {
                    verificationCode(code);
                }
                break;
            case R.id.tv_get_code:
                onGetCode();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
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
        setEditTTypefaceText(etCode);
        // Keeps the first three and last four digits of each run of eleven digits, e.g.
        // 13812345678 becomes 138****5678; a value without such a run is shown unchanged.
        String replace = mPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tvTip.setText(replace);
        // Next starts disabled and is turned on only by textWatcher once the field holds any text.
        tvNext.setClickable(false);
        etCode.addTextChangedListener(textWatcher);
        // Requests the first code automatically after 200 ms; the countdown starts only when that
        // request succeeds.
        mHandler.postDelayed(this::onGetCode, 200);
    }

    /**
     * Countdown length in seconds; from 60 the label shows 60s down to 1s before the get-code view
     * is re-enabled.
     */
    private static final int TIME_RETRY = 60;
    public static final int REQUEST_CODE = 2416;
    public static final int TYPE_PAY = 0x1234;
    public static final int TYPE_LOGIN = 0x5678;
    private static final String KEY_PHONE = "key_phone";

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_next)
    RoundTextView tvNext;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Created with the activity on the main thread, so posted Runnables may touch views; it is
     * shared by the delayed first request and the countdown.
     */
    private Handler mHandler = new Handler();
    private int mSeconds;
    private String mPhone;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enables Next for any non-empty text and swaps its background to match; the
            // six-character check is left to onClickView.
            boolean b = s.length() > 0;
            tvNext.setClickable(b);
            tvNext.setBgResource(b ? R.drawable.common_round_long_bg : R.drawable.common_round_disable_bg);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void startCountdown() {
        // Resetting to TIME_RETRY and posting at once shows the first tick immediately rather than
        // after a second.
        mSeconds = TIME_RETRY;
        mHandler.post(runnable);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the current value, decrements it and reposts after 1000 ms; the tick
            // after 1s finds zero, re-enables the view, clears its selected state and shows the
            // retry text.
            if (mSeconds > 0) {
                tvGetCode.setClickable(false);
                tvGetCode.setSelected(true);
                tvGetCode.setText(mSeconds + "s");
                mSeconds--;
                mHandler.postDelayed(this, 1000);
            } else {
                tvGetCode.setClickable(true);
                tvGetCode.setSelected(false);
                tvGetCode.setText("重新获取");
            }
        }
    };

    private void setEditTTypefaceText(EditText editText) {
        // Resets the field to a normal-weight default typeface and scales the whole hint to 13
        // (the true flag means dip units), leaving the typed text size alone.
        Typeface tf = Typeface.defaultFromStyle(Typeface.NORMAL);
        editText.setTypeface(tf);
        SpannableString s = new SpannableString(editText.getHint());
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        s.setSpan(ass, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so it cannot update views after the activity is
        // destroyed.
        mHandler.removeCallbacks(runnable);
    }

    private void onGetCode() {
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "send_sms")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(obj -> {
                    // The success payload is converted to text and parsed; its msg is toasted
                    // before the countdown starts.
                    BaseResponse entity = HttpManager.getGson().fromJson(String.valueOf(obj), BaseResponse.class);
                    com.welberex.zhunong.utils.ToastUtils.showShortToast(entity.getMsg());
                    startCountdown();
                })
                .post();
    }

    private void verificationCode(String code) {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "verification_code")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", code)
                .onSuccess(obj -> {
                    CancelCheckBean entity = HttpManager.getGson().fromJson(String.valueOf(obj), CancelCheckBean.class);
                    // Hands the verified account's name and content to the confirmation step while
                    // this screen stays open underneath.
                    CancellationApplyActivity.start(this, entity.getData().getName(), entity.getData().getContent());
                })
                .post();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancellationEvent obj) {
        // Both act values close this screen: act 1 comes when the flow completes, and act 2 when
        // the user backs out of a later step.
        if (obj.getAct() == 1) {
            finish();
        } else {
            finish();
        }
    }
}
