/*
 * Screen for setting the payment password through a grid input. When the grid reports the input as
 * finished, the entered password is posted at once with the user's id. A successful reply shows
 * the server's msg and closes the screen. There is no confirm step or separate submit button.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.gridpass.GridPasswordView;

public class AccountSafePayActivity extends BaseTitleActivity {

    @BindView(R.id.view_password)
    GridPasswordView mViewPassword;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSafePayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe_pay;
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("设置支付密码");

        mViewPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListenerAdapter() {
            @Override
            public void onInputFinish(String psw) {
                changePayPasswordRequest(psw);
            }
        });
        // Focus is forced onto the grid's input 100 ms later, through a Handler on the current
        // thread's looper, rather than directly inside initViews.
        new Handler().postDelayed(() -> mViewPassword.forceInputViewGetFocus(), 100);
    }

    /**
     * Uses the same endpoint as the login password change; only the act value differs.
     */
    private void changePayPasswordRequest(String psw) {
        HttpManager.builder()
                .loader(this)
                .url("/order.api.php")
                .dataUserKeyParam("act", "change_pay_password")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("password", psw)
                .onSuccess(object -> {
                    ToastUtils.showShortToast(object.getString("msg"));
                    finish();
                })
                .post();
    }
}
