/*
 * Collects a numeric payment password twice on one screen. When both entries match, it sends the
 * password to the wallet endpoint, either as a first-time set or as a reset. The entry widget
 * reports each completed entry through onInputFinish, which uses the type field as a two-step
 * state: the first entry is stored in pass and the prompt text changes, and the second entry is
 * compared with it. The intent extras read in initViews decide whether setPassword or
 * resetPassword is called, and supply the code sent with a reset.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.gridpass.GridPasswordView;
import com.welberex.zhunong.view.gridpass.PasswordType;

/**
 * 设置支付密码
 */
public class PayPassActivity extends BaseTitleActivity implements GridPasswordView.OnPasswordChangedListener {


    /**
     * Password grid; this activity listens to it for completed entries, and its shown digits are
     * cleared after each one.
     */
    @BindView(R.id.et_code)
    GridPasswordView mEtCode;
    /**
     * Six indicator views, indexed in the order indicator1 to indicator6; only the first is
     * selected, in initViews.
     */
    @BindViews({R.id.indicator1, R.id.indicator2, R.id.indicator3, R.id.indicator4, R.id.indicator5, R.id.indicator6})
    View[] mIndicators;
    @BindView(R.id.text_view)
    TextView text_view;

    /**
     * Entry step: "1" while waiting for the first entry, "2" once that entry is stored and a
     * matching second entry is expected.
     */
    private String type = "1";
    /**
     * Chooses the server action: "0" means a first-time set, and any other value means a reset.
     */
    private String fromType = "0";
    /**
     * Sent only with a reset request.
     */
    private String code = "0";
    /**
     * Holds the first entry until the confirming entry arrives.
     */
    private String pass;//第一次输入的密码

    /**
     * Puts the mode in the "type" extra; passing "0" leads to a first-time set once the two
     * entries match.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, PayPassActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pass;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("设置支付密码");
        mEtCode.setPasswordType(PasswordType.NUMBER);
        mIndicators[0].setSelected(true);
        mEtCode.setPasswordVisibility(false);
        mEtCode.setOnPasswordChangedListener(this);
        // Input focus is given to the grid 500 ms after setup rather than during initViews.
        mEtCode.postDelayed(() -> {
            mEtCode.forceInputViewGetFocus();
        }, 500);
        // These reads replace the field defaults. getStringExtra returns null for a missing extra,
        // and TextUtils.equals("0", null) is false, so a missing "type" leads to a reset.
        fromType = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void onTextChanged(String text) {
        Log.e("TAG", "onTextChanged");
    }

    @Override
    public void onInputFinish(String text) {
        // Clears the grid before branching, so the same grid takes the confirming entry and any
        // retry.
        mEtCode.clearPassword();
        if (type.equals("1")) {
            //第一次输入完成，等待再次确认
            type = "2";
            pass = text;
            text_view.setText("再次填写已确认");
        } else {
            // On a mismatch only a toast is shown; type stays "2" and pass is kept, so the next
            // entry is again compared with the first one.
            if (text.equals(pass)) {
                //"0" 为首次设置，其余为重置
                if (TextUtils.equals("0", fromType)) {
                    // Both arguments are equal here, because the branch was entered only when text
                    // matched pass.
                    setPassword(pass, text);
                } else {
                    resetPassword(pass, text);
                }
            } else {
                ToastUtils.showShortToast("两次密码不一致");
            }
        }


    }

    //设置密码
    private void setPassword(String pass, String password) {
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "set")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("password", pass)
                .dataUserKeyParam("re_password", password)
                .onSuccess(object -> {
                    ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img, "设置成功");
                    finish();
                })
                .post();
    }

    //重置密码
    private void resetPassword(String pass, String password) {
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "reset")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", code)
                .dataUserKeyParam("password", pass)
                .dataUserKeyParam("re_password", password)
                .onSuccess(object -> {
                    ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img, "设置成功");
                    // On a successful reset, the activity registered as "UpdatePassActivity" is
                    // closed as well as this one.
                    MyApp.destoryActivity("UpdatePassActivity");
                    finish();
                })
                .post();
    }
}
