/*
 * Phone-number entry screen that loops a bundled background video and passes a valid number with
 * an area id to CodeActivity once the agreement box is ticked. The area id starts at "1" and is
 * replaced by the result of SelectCountryActivity, which also sets the shown dialing prefix.
 * Static startForResult helpers launch it from an activity or fragment, gated by stored login
 * flags. Playback starts in initViews, loops on completion, stops in onStop and resumes in
 * onRestart, unless a login is stored by then, in which case onRestart finishes with RESULT_OK.
 */
package com.welberex.zhunong.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.my.SelectCountryActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.selectbank.model.CityModel;
import com.welberex.zhunong.view.DividerEditText;
import com.welberex.zhunong.view.RoundTextView;

public class LoginActivity extends BaseActivity {
    /**
     * Default request code for the gated startForResult helpers.
     */
    public static final int REQUEST_CODE_LOGIN = 0x789;
    private static final int COUNTRY_CODE = 0x354;

    @BindView(R.id.et_phone)
    DividerEditText mEtPhone;
    @BindView(R.id.tv_login)
    RoundTextView mTvLogin;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.ll_jump)
    LinearLayout mLlJump;
    @BindView(R.id.video_view)
    VideoView mVideoView;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * When the stored login key is "911", the key is cleared and the screen opens only if the
     * login flag (set by InviteCodeActivity.registerRequest on success) was true; that flag is
     * then reset so this opens once. With any other key it always opens.
     */
    public static void startForResult(BaseActivity activity) {
        if (TextUtils.equals("911", SharedPreferencesUtils.getKeyLogin())) {
            SharedPreferencesUtils.setKeyLogin("");
            if (SharedPreferencesUtils.getKeyLoginBoo()) {
                SharedPreferencesUtils.setKeyLoginBoo(false);
                startForResult(activity, REQUEST_CODE_LOGIN);
            }
        } else {
            startForResult(activity, REQUEST_CODE_LOGIN);
        }
    }

    public static void startForResult(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same gate as the activity variant, but the fragment starts the activity, so the result goes
     * to the fragment.
     */
    public static void startForResult(BaseActivity activity, BaseFragment fragment) {
        if (TextUtils.equals("911", SharedPreferencesUtils.getKeyLogin())) {
            SharedPreferencesUtils.setKeyLogin("");
            if (SharedPreferencesUtils.getKeyLoginBoo()) {
                SharedPreferencesUtils.setKeyLoginBoo(false);
                startForResult(activity, fragment, REQUEST_CODE_LOGIN);
            }
        } else {
            startForResult(activity, fragment, REQUEST_CODE_LOGIN);
        }
    }

    public static void startForResult(BaseActivity activity, BaseFragment fragment, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Adds the status bar height to the top padding so the jump row sits below the status bar.
        mLlJump.setPaddingRelative(mLlJump.getPaddingStart(),
                mLlJump.getPaddingTop() + ScreenUtils.getStatusBarSize(this),
                mLlJump.getPaddingEnd(),
                mLlJump.getPaddingBottom()
        );

        mEtPhone.setTypeface(TypefaceUtil.getTypeface());

        // The hint gets an absolute size from a dimension resource, keeping it independent of the
        // typed text size.
        SpannableString hint = new SpannableString(mEtPhone.getHint());
        int textSize = Utils.getDimensionPixelSize(R.dimen.sp_15);
        hint.setSpan(new AbsoluteSizeSpan(textSize, false),
                0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEtPhone.setHint(hint);

        // Returning true marks the error as handled, so VideoView shows no error dialog and
        // playback simply stops.
        mVideoView.setOnErrorListener((mediaPlayer, i, i1) -> {
            stopVideo();
            return true;
        });
        // Stopping and then starting reloads the URI, which makes the video loop.
        mVideoView.setOnCompletionListener(mediaPlayer -> {
            stopVideo();
            startVideo();
        });
        startVideo();
    }

    private void startVideo() {
        try {
            // Builds an android.resource URI from the package name and the raw resource id; any
            // exception is logged so the screen works without the video.
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + R.raw.login_bg);
            mVideoView.setVideoURI(uri);

            mVideoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopVideo() {
        try {
            mVideoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases playback while hidden; onRestart starts it again.
        stopVideo();
    }

    @OnClick(R.id.ll_jump)
    void onJumpClick() {
        MainActivity.start(this);
    }

    /**
     * Defaults to "1" until a country is picked; onActivityResult replaces it with the model's
     * extra.
     */
    private String areaId = "1";//地区id

    @OnClick(R.id.ll_select_country)
    void onSelectCountryClick() {
        SelectCountryActivity.startForResult(this, COUNTRY_CODE);
    }

    @OnTextChanged(R.id.et_phone)
    void onPhoneTextChange() {
        // Only restyles the login button; onLoginClick validates the number again.
        if (Utils.isPhones(mEtPhone.getNonSeparatorText())) {
            mTvLogin.setTvTextColor(R.color.login_home_normal_text_color);
            mTvLogin.setBgResource(R.drawable.common_round_long_bg);
        } else {
            mTvLogin.setTvTextColor(R.color.login_home_other_title_color);
            mTvLogin.setBgResource(R.drawable.login_home_login_normal_img);
        }
    }

    @OnClick(R.id.tv_login)
    void onLoginClick() {
        // Checks run in order: repeated tap, then agreement, then number format. Each failure
        // shows at most one toast and starts nothing.
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
            return;
        }
        if (!mIvSelect.isSelected()) {
            ToastUtils.showShortToast(getAgreementToast());
            return;
        }

        // The text without separators is used for both the check and the hand-off, so separators
        // shown in the field never reach CodeActivity.
        String phone = mEtPhone.getNonSeparatorText();
        if (Utils.isNotPhones(phone)) {
            ToastUtils.showShortToast("请填写正确的手机号码");
            return;
        }
        // 1911 is the same type number that InviteCodeActivity's phone overload passes.
        CodeActivity.start(this, phone, 1911, areaId);
    }

    private String getAgreementToast() {
        // Builds the prompt from the agreement label's current text.
        return "请阅读并同意" + mTvAgree.getText().toString();
    }

    /**
     * Tapping the box or its row toggles the selected state that onLoginClick checks.
     */
    @OnClick({R.id.iv_select, R.id.ll_agree})
    void onSelectClick() {
        boolean boo = mIvSelect.isSelected();
        mIvSelect.setSelected(!boo);
    }

    @OnClick(R.id.tv_agree1)
    void onAgreeClick() {
        NormalWebActivity.start(this, "用户隐私政策", "https://api.app.example/webView.api.php?act=v2_configure&type=2&dsakfds=1");
    }

    @OnClick(R.id.tv_agree2)
    void onAgreeClicks() {
        NormalWebActivity.start(this, "用户服务协议", "https://api.app.example/webView.api.php?act=v2_configure&type=1&dsakfds=1");
    }

    @OnClick(R.id.tv_skip)
    void onAccountLoginClick() {
        AccountLoginActivity.start(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user returns from another screen, a stored login closes this one with RESULT_OK
        // for the caller; otherwise the video stopped in onStop is restarted.
        if (SharedPreferencesUtils.isLogin()) {
            ToastUtils.showShortToast(R.string.login_tip);
            setResult(RESULT_OK);
            finish();
        } else {
            startVideo();
        }
    }

    @BindView(R.id.country_code_tv)
    TextView countryCodeTv;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COUNTRY_CODE && resultCode == RESULT_OK && data != null) {
            CityModel model = (CityModel) data.getSerializableExtra("model");
            // Shows the code with a plus sign (code 44 displays "+44"), and the model's extra
            // becomes the area id passed to CodeActivity.
            countryCodeTv.setText("+" + model.getCode());
            areaId = model.getExtra().toString();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
