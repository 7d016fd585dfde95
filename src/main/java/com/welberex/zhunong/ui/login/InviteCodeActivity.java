/*
 * Collects the inviter for a new account before registration finishes. The start overloads pack
 * the phone number, the looked-up InviteTotal, a numeric type and any social-login fields into
 * extras, and initData reads them back. initViews then shows the preset inviter and allows typing
 * only for relation type "2". Tapping next either looks up a typed or scanned code through
 * checkCodeRequest, which refills the inviter card and mInviteId, or calls registerRequest once
 * mInviteId is set. Registration success branches on mType into bindWechat, bindAlipay or a direct
 * login, and each of those success paths ends by finishing the screen.
 */
package com.welberex.zhunong.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.login.InviteMember;
import com.welberex.zhunong.bean.login.InviteTotal;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.EditTextUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.zxing.CaptureActivity;

import org.json.JSONObject;

public class InviteCodeActivity extends BaseTitleActivity {

    /**
     * Extra key for the Serializable InviteTotal; the other extra keys are written as literals in
     * start and must match those read in initData.
     */
    private static final String KEY_INVITE = "key_invite";

    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.ll_person_info)
    LinearLayout mLlInviteInfo;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_next)
    RoundTextView mTvNext;

    private String mRelationType;       // 邀请类型
    /**
     * Non-empty only while the shown inviter card belongs to a confirmed member; onNextClick uses
     * its emptiness to choose between a lookup and registration.
     */
    private String mInviteId;           // 邀请好友ID
    private InviteTotal mInviteTotal;
    private String mPhone;
    /**
     * Filled only by the 4370 overload from its aliId argument and sent as ali_id by bindAlipay;
     * empty for the other types.
     */
    private String mUserId;
    private String mOpenId, mNickName, mSex, mRealName;
    private String mImageUrl;
    /**
     * Chooses the step after registration in registerRequest: 2184 runs bindWechat, 4370 runs
     * bindAlipay, and anything else (the phone overload passes 1911) logs in directly.
     */
    private int mType;
    private String mCode;
    /**
     * Request code used to match the scanner's result in onActivityResult.
     */
    private static final int REQUEST_CODE_QRCODE = 0x333;
    /**
     * Sent as area_id at registration; only the phone overload passes a caller value, the others
     * pass an empty string.
     */
    private String areaId;


    /**
     * Phone-number path: type 1911 with all social-login fields empty and the caller's areaId.
     */
    public static void start(Context context, String phone, InviteTotal inviteTotal, String areaId) {
        start(context, phone, inviteTotal, 1911, "", "", "", "", "", "", "", areaId);
    }

    /**
     * Arguments are remapped: aliId becomes key_uid, aliName is stored as the real name, and
     * nickname, head image, sex and areaId stay empty.
     */
    public static void start(Context context, String phone, InviteTotal inviteTotal, String aliId, String openId, String aliName, String code) {
        start(context, phone, inviteTotal, 4370, aliId, openId, "", "", "", aliName, code, "");
    }

    /**
     * headImage goes to key_image_url and areaId is left empty.
     */
    public static void start(Context context, String phone, InviteTotal inviteTotal, String openid, String nickName, String headImage, String sex, String realName, String code) {
        start(context, phone, inviteTotal, 2184, "", openid, nickName, headImage, sex, realName, code, "");
    }

    /**
     * Every overload funnels here, so the extra keys are written in one place and match initData
     * key for key.
     */
    private static void start(Context context, String phone, InviteTotal inviteTotal, int requestCodeType, String aliId, String openId, String nickName, String headImage, String sex, String realName, String code, String areaId) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        intent.putExtra("key_phone", phone);
        intent.putExtra(KEY_INVITE, inviteTotal);
        intent.putExtra("key_type", requestCodeType);
        intent.putExtra("key_uid", aliId);
        intent.putExtra("key_wechat_id", openId);
        intent.putExtra("key_nick_name", nickName);
        intent.putExtra("key_image_url", headImage);
        intent.putExtra("key_sex", sex);
        intent.putExtra("key_real_name", realName);
        intent.putExtra("key_code", code);
        intent.putExtra("area_id", areaId);

        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        mPhone = bundle.getString("key_phone");
        mType = bundle.getInt("key_type");
        mInviteTotal = (InviteTotal) bundle.getSerializable(KEY_INVITE);
        mUserId = bundle.getString("key_uid");
        mOpenId = bundle.getString("key_wechat_id");
        mNickName = bundle.getString("key_nick_name");
        mImageUrl = bundle.getString("key_image_url");
        mSex = bundle.getString("key_sex");
        mRealName = bundle.getString("key_real_name");
        mCode = bundle.getString("key_code");
        areaId = bundle.getString("area_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setStatusBarDarkFont();
        EditTextUtils.setHintSize(mEtInviteCode);
        // Requires the caller to have passed an InviteTotal with an invite member; its type
        // becomes mRelationType through setInvitePersonInfo.
        String relationType = mInviteTotal.getType();
        InviteMember inviteMember = mInviteTotal.getInviteMember();
        setInvitePersonInfo(inviteMember, relationType);
        // Only relation type "2" lets the user replace the preset code by typing; other types keep
        // the field locked, though scanning still works.
        boolean editable = "2".equals(relationType);
        mEtInviteCode.setEnabled(editable);
        mEtInviteCode.setFocusable(editable);
        mEtInviteCode.setFocusableInTouchMode(editable);
    }

    /**
     * Fills the field and the inviter card from a member and records its id and relation type, so
     * the next tap on next registers instead of looking up.
     */
    private void setInvitePersonInfo(InviteMember inviteMember, String relationType) {

        // setText fires the text watcher before mInviteId is reassigned, so the watcher clears the
        // previous id and hides the card, and the lines below then set the new id and show the
        // card. Moving this call after the assignment would let the watcher wipe the new id.
        mEtInviteCode.setText(inviteMember.getLoginName());

        // Moves the cursor to the end of the code; skipped when the login name is null or empty.
        if (!TextUtils.isEmpty(inviteMember.getLoginName()))
            mEtInviteCode.setSelection(inviteMember.getLoginName().length());

        mRelationType = relationType;
        mInviteId = inviteMember.getMemberId();

        Glide.with(this)
                .load(inviteMember.getHeaderImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvHeader);
        // Falls back to the login name when the nickname is empty.
        mTvName.setText(TextUtils.isEmpty(inviteMember.getNickName()) ?
                inviteMember.getLoginName() : inviteMember.getNickName());
        mTvLevel.setText(Utils.getPersonTagString(inviteMember.getLevel(), inviteMember.getAnchor()));
        mLlInviteInfo.setVisibility(View.VISIBLE);
    }

    @OnTextChanged(R.id.et_invite_code)
    void onInviteCodeTextChange(CharSequence s) {
        // Only the button background reflects emptiness; onNextClick repeats the empty check
        // itself.
        boolean enable = s.length() > 0;
        mTvNext.setBgResource(enable ? R.drawable.common_round_long_bg : R.drawable.login_disable_bg);
        // 手动输入内容后，不是用户扫描动作，隐藏个人信息
        if (!TextUtils.isEmpty(mInviteId)) {
            mLlInviteInfo.setVisibility(View.GONE);
            // Clearing the id forces onNextClick to look the edited code up again before it will
            // register.
            mInviteId = "";
        }
    }

    @OnClick(R.id.iv_scan)
    void onScanClick() {
        // The scanner opens only after the camera permission is granted through the base class
        // helper.
        requestRuntimePermission(Manifest.permission.CAMERA, () ->
                startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CODE_QRCODE));
    }

    @OnClick(R.id.tv_next)
    void onNextClick() {
        // Drops a repeated tap caught by the shared double-click guard, so one press cannot send
        // two requests.
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
            return;
        }

        // After typing, two taps are needed. Typing "ABC" clears the id, so tap one calls
        // checkCodeRequest("ABC") and fills the card; tap two finds mInviteId set and calls
        // registerRequest.
        if (TextUtils.isEmpty(mInviteId)) {
            String inviteCode = mEtInviteCode.getText().toString().trim();
            if (TextUtils.isEmpty(inviteCode)) {
                // The field's hint doubles as the prompt text.
                ToastUtils.showShortToast(mEtInviteCode.getHint());
                return;
            }
            checkCodeRequest(inviteCode);
        } else {
            registerRequest();
        }
    }

    /**
     * 微信、支付宝、手机号登录注册
     */
    private void registerRequest() {
        // Sends the confirmed inviter id and relation type with the phone number, the stored
        // coordinates and areaId; mType then decides what happens with the response.
        HttpManager.builder()
                .loader(this)
                .url("/tx_user_index.api.php")
                .dataDeviceKeyParam("act", "sign_in")
                .dataDeviceKeyParam("invite_mid", mInviteId)
                .dataDeviceKeyParam("relation_type", mRelationType)
                .dataDeviceKeyParam("phone", mPhone)
                .dataDeviceKeyParam("lng", SharedPreferencesUtils.getLongitude())
                .dataDeviceKeyParam("lat", SharedPreferencesUtils.getLatitude())
                .dataDeviceKeyParam("area_id", areaId)
                .onSuccess(jsonObject -> {
                    // Sets the flag that LoginActivity.startForResult checks and resets when the
                    // stored login key is "911".
                    SharedPreferencesUtils.setKeyLoginBoo(true);
                    if (mType == 2184) {
                        // The social-login types need the new account's uid from data.uid to bind
                        // the third-party identity before logging in.
                        JSONObject data = jsonObject.getJSONObject("data");
                        bindWechat(data.getString("uid"));
                    } else if (mType == 4370) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        bindAlipay(data.getString("uid"));
                    } else {
                        // 手机号登录
                        LoginConstant.loginWithoutCatch(jsonObject);
                        finish();
                    }
                })
                .post();
    }

    /**
     * Second request on the 2184 path: attaches the social fields captured at start to the uid
     * returned by registration, then logs in with this response and closes.
     */
    private void bindWechat(String uid) {
        HttpManager.builder()
                .loader(this)
                .url("/user.api.php")
                .dataDeviceKeyParam("act", "user_bind_wx_new")
                .dataDeviceKeyParam("uid", uid)
                .dataDeviceKeyParam("wx_id", mOpenId)
                .dataDeviceKeyParam("wx_nick_name", mNickName)
                .dataDeviceKeyParam("wx_head_image", mImageUrl)
                .dataDeviceKeyParam("wx_sex", mSex)
                .dataDeviceKeyParam("real_name", mRealName)
                .dataDeviceKeyParam("wx_num", mCode)
                .onSuccess(jsonObject -> {
                    LoginConstant.loginWithoutCatch(jsonObject);
                    finish();
                })
                .post();
    }

    /**
     * Second request on the 4370 path: the new uid goes as member_id and mUserId as ali_id, along
     * with the real name, code and open id.
     */
    private void bindAlipay(String uid) {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user_index.api.php")
                .dataDeviceKeyParam("act", "new_user_bind_ali")
                .dataDeviceKeyParam("member_id", uid)
                .dataDeviceKeyParam("ali_id", mUserId)
                .dataDeviceKeyParam("ali_real_name", mRealName)
                .dataDeviceKeyParam("ali_num", mCode)
                .dataDeviceKeyParam("ali_openid", mOpenId)
                .onSuccess(jsonObject -> {
                    LoginConstant.loginWithoutCatch(jsonObject);
                    finish();
                })
                .post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores cancelled scans and results without data; the scanned text comes from the
        // key_result extra.
        if (requestCode == REQUEST_CODE_QRCODE && resultCode == RESULT_OK && data != null) {
            String codeString = data.getStringExtra("key_result");
            parseResult(codeString);
        }
    }

    /**
     * Accepts only hierarchical URIs whose query has t equal to "1" and a non-empty d. For
     * example, a text ending in ?t=1&d=ABC42 looks up ABC42, while opaque text yields null
     * parameters and shows the not-found toast.
     */
    private void parseResult(String result) {
        Uri uri = Uri.parse(result);
        String type = uri.isHierarchical() ? uri.getQueryParameter("t") : null;
        String inviteCode = uri.isHierarchical() ? uri.getQueryParameter("d") : null;
        if ("1".equals(type) && !TextUtils.isEmpty(inviteCode)) {
            // Drops any previous inviter before the lookup, so a failed lookup leaves no id to
            // register with.
            mInviteId = "";
            mLlInviteInfo.setVisibility(View.GONE);
            checkCodeRequest(inviteCode);
        } else {
            ToastUtils.showShortToast("未发现邀请码");
        }
    }

    private void checkCodeRequest(String inviteCode) {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user_index.api.php")
                .dataDeviceKeyParam("act", "get_member_by_login_name")
                .dataDeviceKeyParam("login_name", inviteCode)
                .onSuccess(new SuccessBeanCallback<InviteTotal>() {
                    @Override
                    public void onSuccess(InviteTotal inviteTotal, String loadingMsg) {
                        // A looked-up member always gets relation type "1", whatever type the
                        // screen started with.
                        setInvitePersonInfo(inviteTotal.getInviteMember(), "1");
                    }
                })
                .post();
    }


    @Override
    protected int getTitleStyle() {
        // Asks the base title activity for its transparent title style so the layout shows beneath
        // it.
        return TITLE_STYLE_TRANSPARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }
}
