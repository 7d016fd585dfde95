/*
 * Screen for setting the account's login password: two password fields, a clear button and a
 * show/hide toggle feed a save button that posts the new password to the server. ButterKnife
 * bindings route text changes of the first field to onTextChange, which decides whether save is
 * clickable and styled as enabled; initViews starts it unclickable. onSaveClick validates both
 * fields locally before setPasswordRequest sends the request. A successful reply shows the
 * server's msg and closes the screen.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.RoundTextView;

public class AccountSafeLoginActivity extends BaseTitleActivity {

    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.iv_eyes)
    ImageView mIvEyes;
    @BindView(R.id.et_password_confirm)
    EditText mEtPasswordConfirm;
    @BindView(R.id.tv_save)
    RoundTextView mTvSave;

    /**
     * True while the first field is taken to show masked text; onEyesClick reads it to choose the
     * opposite state and flips it afterwards.
     */
    private boolean mIsPassType = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSafeLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe_login;
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("设置登录密码");
        setEditText(mEtPassword);
        setEditText(mEtPasswordConfirm);

        mTvSave.setClickable(false);
    }

    /**
     * Applies the shared typeface and re-sets the hint as a SpannableString whose AbsoluteSizeSpan
     * covers every character, so the hint renders at 13 dp whatever the field's own text size is.
     */
    private void setEditText(EditText editText) {
        editText.setTypeface(TypefaceUtil.getTypeface());

        SpannableString spannableString = new SpannableString(editText.getHint());
        AbsoluteSizeSpan spSize = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(spSize, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(spannableString);
    }

    /**
     * Only the first password field drives this, because the confirm field has no listener. Save
     * becomes clickable as soon as the first field holds one character. Emptying the field hides
     * the clear icon with INVISIBLE, which keeps its layout space, and switches save to the
     * disabled background.
     */
    @OnTextChanged(R.id.et_password)
    void onTextChange(CharSequence s) {
        boolean notEmpty = s.length() > 0;
        mIvClear.setVisibility(notEmpty ? View.VISIBLE : View.INVISIBLE);
        mTvSave.setClickable(notEmpty);
        mTvSave.setBgResource(notEmpty ? R.drawable.common_round_long_bg : R.drawable.common_round_disable_bg);
    }

    @OnClick(R.id.iv_clear)
    void onClearClick() {
        mEtPassword.setText("");
    }

    @OnClick(R.id.iv_eyes)
    void onEyesClick() {
        if (mIsPassType) {
            // 显示密码
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvEyes.setImageResource(R.drawable.password_open_eyes);
        } else {
            // 隐藏密码
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvEyes.setImageResource(R.drawable.password_close_eyes);
        }
        // 保证光标在末尾
        mEtPassword.setSelection(mEtPassword.getText().length());
        mIsPassType = !mIsPassType;
    }

    /**
     * Checks run in order and stop at the first failure. For example "12345" fails the first
     * length check, while "123456" and "123457" pass both length checks and are rejected as
     * different. Only a matching pair of at least six characters reaches the request.
     */
    @OnClick(R.id.tv_save)
    void onSaveClick() {
        String password = mEtPassword.getText().toString();
        String passwordConfirm = mEtPasswordConfirm.getText().toString();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showShortToast("请输入6-12位的密码");
            return;
        }
        if (TextUtils.isEmpty(passwordConfirm) || passwordConfirm.length() < 6) {
            ToastUtils.showShortToast("请再次输入6-12位的密码");
            return;
        }
        if (!password.equals(passwordConfirm)) {
            ToastUtils.showShortToast("两次密码输入不一致");
            return;
        }
        setPasswordRequest(password, passwordConfirm);
    }

    private void setPasswordRequest(String password, String passwordConfirm) {
        HttpManager.builder()
                .loader(this)
                .url("/order.api.php")
                .dataUserKeyParam("act", "change_login_password")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("password", password)
                .dataUserKeyParam("repassword", passwordConfirm)
                .onSuccess(object -> {
                    ToastUtils.showShortToast(object.getString("msg"));
                    finish();
                })
                .post();
    }
}
