/*
 * Runs an SMS verification-code screen shared by several flows, which are selected by the integer
 * type passed through one of the start overloads. On launch, initData copies the intent values
 * into fields, initViews labels the button by type and immediately asks the server to send a code.
 * A successful send starts a one-second Handler countdown that re-enables the resend link at zero.
 * Typing drives the six indicator views, and the next button posts the code with type-specific
 * parameters. For some types, a not-registered failure opens a dialog that fetches inviter data
 * and moves on to InviteCodeActivity; an unmatched type sends no request at all.
 */
package com.welberex.zhunong.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.login.InviteTotal;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.view.gridpass.GridPasswordView;
import com.welberex.zhunong.view.gridpass.PasswordType;

/**
 * @类名 CodeActivity
 */

public class CodeActivity extends BaseTitleActivity implements BaseDialog.OnDialogLeftClickListener, BaseDialog.OnDialogRightClickListener, GridPasswordView.OnPasswordChangedListener {

    /**
     * Seconds the resend link stays disabled after a successful send; startCountdown copies it
     * into mSeconds.
     */
    private static final int TIME_RETRY = 60;

    @BindView(R.id.tv_phone_desc)
    TextView mTvPhoneDesc;
    @BindView(R.id.et_code)
    GridPasswordView mEtCode;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.tv_next)
    RoundTextView mTvNext;

    /**
     * Six slot markers under the code input, one per digit; onTextChanged selects the filled slots
     * plus the next empty one.
     */
    @BindViews({R.id.indicator1, R.id.indicator2, R.id.indicator3, R.id.indicator4, R.id.indicator5, R.id.indicator6})
    View[] mIndicators;

    /**
     * Flow selector set from the launch intent; initViews, codeRequest, codeCheckRequest and the
     * dialog handler all branch on it, and a value matching none of their cases leaves the screen
     * without any request.
     */
    private int mType;
    private String mPhone;
    /**
     * Filled from the key_wechat_id extra; sent as wx_id for type 2184 and as ali_openid for type
     * 4370.
     */
    private String mOpenId;
    private String mNickName;
    private String mImageUrl;
    private String mSex;
    private String mRealName;
    /**
     * Value from key_code, sent as wx_num or ali_num depending on the type.
     */
    private String mCode;
    /**
     * Sent as uid for type 1638 and as ali_id for type 4370; types 2457 and 4369 use the stored
     * uid instead.
     */
    private String mUid;

    /**
     * Area id sent with code requests; it starts as "1" and initViews restores "1" when the launch
     * did not supply one.
     */
    private String areaId = "1";


    /**
     * Launches without area_id, so initData reads null and initViews falls back to "1".
     */
    public static void start(Context context, String phone, int type) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_phone", phone);
        context.startActivity(intent);
    }

    /**
     * Variant carrying an area id, which codeRequest and the type 1911 check send as area_id.
     */
    public static void start(Context context, String phone, int type,String areaId) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_phone", phone);
        intent.putExtra("area_id", areaId);
        context.startActivity(intent);
    }

    /**
     * Carries a uid for flows such as 1638, whose check request sends it.
     */
    public static void start(Context context, String phone, String uid, int type) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_uid", uid);
        context.startActivity(intent);
    }

    /**
     * 支付宝登录
     */
    public static void start(Context context, String phone, String uid,
                             String wechatId, String realName, String code) {
        // Forces type 4370, which sends send_code_ali and new_user_ali_bind to the tx_user_index
        // endpoint; uid becomes ali_id and wechatId becomes ali_openid.
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("key_type", 4370);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_uid", uid);
        intent.putExtra("key_wechat_id", wechatId);
        intent.putExtra("key_real_name", realName);
        intent.putExtra("key_code", code);
        context.startActivity(intent);
    }

    /**
     * 微信登录
     */
    public static void start(Context context, String phone,
                             String wechatId, String nickname, String imageUrl, String sex,
                             String realName, String code) {
        // Forces type 2184; the profile values are later sent as the wx_ parameters of
        // user_wx_bind_new.
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("key_type", 2184);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_wechat_id", wechatId);
        intent.putExtra("key_nick_name", nickname);
        intent.putExtra("key_image_url", imageUrl);
        intent.putExtra("key_sex", sex);
        intent.putExtra("key_real_name", realName);
        intent.putExtra("key_code", code);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_TRANSPARENT;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle extras) {
        // Reads every launch value under the same keys the start overloads write; keys a given
        // overload did not set come back as 0 or null.
        mType = savedInstanceState.getInt("key_type");
        mPhone = savedInstanceState.getString("key_phone");
        mUid = savedInstanceState.getString("key_uid");
        mOpenId = savedInstanceState.getString("key_wechat_id");
        mNickName = savedInstanceState.getString("key_nick_name");
        mImageUrl = savedInstanceState.getString("key_image_url");
        mSex = savedInstanceState.getString("key_sex");
        mRealName = savedInstanceState.getString("key_real_name");
        mCode = savedInstanceState.getString("key_code");
        areaId = savedInstanceState.getString("area_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setStatusBarDarkFont();

        // Only one start overload puts area_id, so null or empty here is normal and must be
        // replaced before any request uses it.
        if(TextUtils.isEmpty(areaId)){
            areaId="1";
        }

        // Only the button label differs per type, except 1911, which also switches the input to
        // the number password type.
        switch (mType) {
            case 4369:
                mTvNext.setTvText("解绑手机");
                break;
            case 1638:
                mTvNext.setTvText("绑定手机");
                break;
            case 2457:
                mTvNext.setTvText("绑定手机");
                break;
            case 2184:
            case 4370:
                mTvNext.setTvText("下一步");
                break;
            case 1092:
                mTvNext.setTvText("下一步");
                break;
            case 1911:
                mEtCode.setPasswordType(PasswordType.NUMBER);
                mTvNext.setTvText("下一步");
                break;
            default:
                break;
        }
        String desc = mType == 1092 ? "验证码已通过短信发送至 " + mPhone : "验证码已通过短信发送至 " + mPhone;
        mTvPhoneDesc.setText(desc);
        // Marks the first slot as current before any digit is typed, matching what onTextChanged
        // gives for length 0.
        mIndicators[0].setSelected(true);
        mEtCode.setPasswordVisibility(true);
        mEtCode.setOnPasswordChangedListener(this);
        // Asks the code input to take focus 500 ms later, posted through the view itself.
        mEtCode.postDelayed(() -> mEtCode.forceInputViewGetFocus(), 500);
        // The code is requested as soon as the screen opens; the resend link repeats the same
        // call.
        codeRequest();
    }

    @OnClick(R.id.tv_get)
    void onGetClick() {
        codeRequest();
    }

    @Override
    public void onInputFinish(String psw) {

    }

    @Override
    public void onTextChanged(String content) {
        // Worked case: with 2 digits, the first loop selects slots 0 to 2 and the second clears 3
        // to 5, so the slot after the last digit stays highlighted. With 0 digits only slot 0 is
        // selected, and at 6 all slots clear.
        int length = content.length();
        if (length == 6) {
            for (int i = 0; i < 6; i++) {
                mIndicators[i].setSelected(false);
            }
        } else {
            for (int i = 0; i <= Math.min(length, 5); i++) {
                mIndicators[i].setSelected(true);
            }
            for (int i = length + 1; i < 6; i++) {
                mIndicators[i].setSelected(false);
            }
        }
        // The next button only looks enabled at full length; onNextClick enforces the same
        // six-character rule.
        mTvNext.setBgResource(length == 6 ? R.drawable.common_round_long_bg : R.drawable.login_disable_bg);
    }


    /**
     * 获取验证码
     */
    private void codeRequest() {
        String act;
        String urlC;
        // Maps the type to a server action and endpoint; 4370 is the only type sent to
        // tx_user_index. An unmatched type returns before any request, so no countdown starts.
        if (mType == 1092){
            urlC="/user.api.php";
            act="sendCode_Retrieve";
        }else if (mType == 1911){
            act="LoginSendCodeV3";
            urlC="/user.api.php";
        }else if (mType == 1638 || mType == 2457){
            urlC="/user.api.php";
            act="BindSendCode";
        }else if (mType == 2184){
            act="sendCodeWx";
            urlC="/user.api.php";
        }else if (mType == 4370){
            act="send_code_ali";
            urlC="/tx_user_index.api.php";
        }else if (mType == 4369){
            act="unBindSendCode";
            urlC="/user.api.php";
        }else {
            return;
        }

        HttpManager.builder()
                .loader(this)
                .url(urlC)
                .dataDeviceKeyParam("act", act)
                .dataDeviceKeyParam("accountName", mPhone)
                .dataDeviceKeyParam("phone",mPhone)
                .dataDeviceKeyParam("area_id",areaId)
                .onSuccess(data -> {
                    ToastUtils.showShortToast(data.getString("msg"));
                    // The countdown starts only after the server accepts the send; failure or no
                    // network instead re-enables the link via sendFail.
                    startCountdown();
                })
                .onFailure((state, msg) -> {
                    sendFail(msg);
                })
                .onNetworkUnavailable(() -> {
                    sendFail("发送失败");
                }).post();
    }

    private int mSeconds;

    /**
     * Disables and greys the resend link, then runs the countdown runnable at once; the runnable
     * reposts itself each second until mSeconds reaches zero.
     */
    private void startCountdown() {
        mSeconds = TIME_RETRY;
        mTvGet.setClickable(false);
        mTvGet.setTextColor(Utils.getColor(R.color.login_et_hint_color));
        mHandler.post(runnable);
    }

    /**
     * Re-enables the resend link so the user can try again, then shows the message.
     */
    private void sendFail(String msg) {
        setRetry();
        ToastUtils.showShortToast(msg);
    }

    /**
     * 点击下一步（验证码）
     */
    @OnClick(R.id.tv_next)
    void onNextClick() {
        String code = mEtCode.getPassWord();
        // Rejects empty input and anything under six characters locally, so no check request is
        // sent for partial codes.
        if (TextUtils.isEmpty(code) || code.length() < 6) {
            ToastUtils.showShortToast("请输入正确验证码");
            return;
        }
        codeCheckRequest(code);
    }


    /**
     * 验证验证码
     */
    private void codeCheckRequest(String code) {
        // Shared parameters and callbacks are set first, the branches below add type-specific
        // parameters, act and url, and post comes last. An unmatched type therefore returns having
        // built the request but never sent it.
        HttpManagerBuilder builder = HttpManager.builder()
                .loader(this)
                .dataDeviceKeyParam("accountName", mPhone)
                .dataDeviceKeyParam("code", code)
                .onSuccess(data -> {
                    // The login flag is set for every successful type before branching, including
                    // 2457 and 4369, which do not log in here; 4369 then calls logout.
                    SharedPreferencesUtils.setKeyLoginBoo(true);
                    if (mType == 1092) {
                        String uid = data.getString("uid");
                        SharedPreferencesUtils.setUserKey(data.getString("userKEY"));
                        // Recovery flow: stores the returned user key and opens the password
                        // change screen with the returned uid.
                        PasswordActivity.startChangePass(CodeActivity.this, uid);
                    } else if (mType == 2184 || mType == 4370){
                        LoginConstant.loginWithoutCatch(data);
                    }else if (mType == 1911 || mType == 1638){
                        LoginConstant.loginWithoutCatch(data);
                    }else if (mType == 2457) {
                        ToastUtils.showShortToast(data.getString("msg"));
                    }else if (mType == 4369) {
                        ToastUtils.showShortToast(data.getString("msg"));
                        SharedPreferencesUtils.logout();
                        MainActivity.startSingle(this,0);
                    }
                    // Every successful branch closes this screen afterwards.
                    finish();
                })
                .onFailure((data, state, msg) -> {
                    // A failure state of 2 for types 1911 and 2184, or 3 for type 4370, offers
                    // registration; all other failures just show the message.
                    if (((mType == 1911 || mType == 2184) && state == 2)
                            || (mType == 4370 && state == 3)) {
                        showRegisterDialog();
                    } else {
                        ToastUtils.showShortToast(msg);
                    }
                });
        String act;
        String urlC="/user.api.php";
        if (mType == 1092) {
            act = "doSendPK";
        } else if (mType == 1911) {
            builder.dataDeviceKeyParam("area_id",areaId);
            act = "user_login_codeV3";
        } else if (mType == 1638) {
            builder.dataDeviceKeyParam("uid", mUid);
            act = "user_bind_code";
        } else if (mType == 2184) {
            builder.dataDeviceKeyParam("wx_id", mOpenId);
            builder.dataDeviceKeyParam("real_name", mRealName);
            builder.dataDeviceKeyParam("wx_num", mCode);
            builder.dataDeviceKeyParam("wx_head_image", mImageUrl);
            builder.dataDeviceKeyParam("wx_nick_name", mNickName);
            builder.dataDeviceKeyParam("wx_sex", mSex);
            act = "user_wx_bind_new";
        } else if (mType == 2457) {
            // These account-security actions use the uid stored in preferences rather than the
            // launch uid.
            builder.dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid());
            act = "account_security_bind_phone";
        } else if (mType == 4369) {
            builder.dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid());
            act = "account_security_unbind_phone";
        } else if (mType == 4370) {
            builder.dataDeviceKeyParam("phone", mPhone);
            builder.dataDeviceKeyParam("ali_id", mUid);
            builder.dataDeviceKeyParam("ali_openid", mOpenId);
            builder.dataDeviceKeyParam("ali_real_name", mRealName);
            builder.dataDeviceKeyParam("ali_num", mCode);
            act = "new_user_ali_bind";
            // Only type 4370 overrides the default endpoint.
            urlC="/tx_user_index.api.php";
        } else {
            return;
        }
        builder.dataDeviceKeyParam("act", act);
        builder.url(urlC);
        builder.post();
    }

    /**
     * Non-cancelable dialog: the left button finishes the screen, and the right one starts the
     * inviter lookup in onDialogRightClick.
     */
    private void showRegisterDialog() {
        new NormalSelectDialog.Builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingle("当前手机号码尚未注册账号\n是否需要注册账号？")
                .setOnLeftClickListener("取消", this)
                .setOnRightClickListener("继续", this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks so the runnable does not touch views after the activity
        // is destroyed.
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Restores the resend link after a failed send or when the countdown ends.
     */
    private void setRetry() {
        mTvGet.setClickable(true);
        mTvGet.setText("重新发送");
        mTvGet.setTextColor(Utils.getColor(R.color.login_code_indicator_select_color));
    }

    private final Handler mHandler = new Handler();

    /**
     * Worked timing: from 60 it shows 60, 59 and on down to 1 at one-second steps. On the 61st run
     * mSeconds is 0, so setRetry runs and nothing is reposted.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mSeconds > 0) {
                mTvGet.setText(getString(R.string.login_code_countdown, mSeconds));
                mSeconds--;
                mHandler.postDelayed(this, 1000);
            } else {
                setRetry();
            }
        }
    };

    @Override
    public void onDialogLeftClick(int which, String[] data) {
        finish();
    }

    @Override
    public void onDialogRightClick(int which, String[] data) {
        // Looks up inviter data for the phone and passes it to InviteCodeActivity through the
        // overload matching the type: profile values for 2184, Alipay ids for 4370, the area id
        // otherwise. This screen then closes.
        HttpManager.builder()
                .loader(this)
                .url("/tx_user_index.api.php")
                .dataDeviceKeyParam("act", "get_inviter")
                .dataDeviceKeyParam("phone", mPhone)
                .dataDeviceKeyParam("area_id",areaId)
                .onSuccess(new SuccessBeanCallback<InviteTotal>() {
                    @Override
                    public void onSuccess(InviteTotal data, String msg) {
                        if (mType == 2184) {
                            InviteCodeActivity.start(CodeActivity.this, mPhone,data, mOpenId, mNickName, mImageUrl, mSex, mRealName, mCode);
                        } else if (mType == 4370) {
                            InviteCodeActivity.start(CodeActivity.this, mPhone,data, mUid, mOpenId, mRealName, mCode);
                        } else {
                            InviteCodeActivity.start(CodeActivity.this, mPhone, data,areaId);
                        }
                        CodeActivity.this.finish();
                    }
                }).post();
    }
}
