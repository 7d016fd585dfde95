/*
 * Collects a real name and a WeChat ID or Alipay account to bind to the logged-in user. The static
 * starters write extras for one of two types, and initData copies them into fields. initViews
 * picks every label from that type and pre-fills both boxes. The confirm button posts to a WeChat
 * or an Alipay endpoint by type, and a successful post returns RESULT_OK and closes the screen.
 */
package com.welberex.zhunong.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.RoundTextView;

/**
 * 实名输入：绑定微信或支付宝时填写真实姓名和微信号/支付宝账号
 */
public class RealNameInputActivity extends BaseTitleActivity {

    /**
     * Values carried under key_type. initViews and onSureClick treat any value other than
     * TYPE_WECHAT as Alipay.
     */
    private static final int TYPE_WECHAT = 1;
    private static final int TYPE_ALIPAY = 2;

    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_find)
    TextView mTvFind;
    @BindView(R.id.iv_find)
    ImageView mIvFind;
    @BindView(R.id.tv_sure)
    RoundTextView mTvSure;

    /**
     * Filled only from the launching intent. Which of these are set depends on the starter used;
     * the rest stay null.
     */
    private int mType;
    private String mOpenId;
    private String mNickname;
    private String mSex;
    private String mImageUrl;
    private String mAliId;

    /**
     * 微信
     */
    public static void start(Context context, String openId, String nickname, String sex, String imageUrl) {
        // No result is returned to the caller. The nickname, sex and image URL passed here go out
        // with the WeChat bind request. The name and account boxes start empty because no key_name
        // or key_code is written.
        Intent intent = new Intent(context, RealNameInputActivity.class);
        intent.putExtra("key_type", TYPE_WECHAT);
        intent.putExtra("key_open_id", openId);
        intent.putExtra("key_nick_name", nickname);
        intent.putExtra("key_sex", sex);
        intent.putExtra("key_image_url", imageUrl);
        context.startActivity(intent);
    }

    /**
     * 支付宝
     */
    public static void start(Context context, String aliId, String openId) {
        // Alipay entry without a result; key_name and key_code are not written, so both boxes
        // start empty.
        Intent intent = new Intent(context, RealNameInputActivity.class);
        intent.putExtra("key_type", TYPE_ALIPAY);
        intent.putExtra("key_ali_id", aliId);
        intent.putExtra("key_open_id", openId);
        context.startActivity(intent);
    }

    /**
     * 完善微信实名信息，结果回到 requestCode
     */
    public static void startWechat(Activity activity, String wxId, String name, String wxNum, String openId, int requestCode) {
        Intent intent = new Intent(activity, RealNameInputActivity.class);
        intent.putExtra("key_type", TYPE_WECHAT);
        // Falls back to wxId when openId is null or empty, so key_open_id is always filled from
        // one of them. The shorter overload passes null, so startWechat(a, "w1", n, num, rc) sends
        // "w1". Nickname, sex and image URL are not written on this path.
        intent.putExtra("key_open_id", TextUtils.isEmpty(openId) ? wxId : openId);
        intent.putExtra("key_name", name);
        intent.putExtra("key_code", wxNum);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 修改已绑定微信的实名信息，结果回到 requestCode
     */
    public static void startWechat(Activity activity, String wxId, String name, String wxNum, int requestCode) {
        startWechat(activity, wxId, name, wxNum, null, requestCode);
    }

    /**
     * 完善支付宝实名信息，结果回到 requestCode
     */
    public static void startAlipay(Activity activity, String aliId, String openId, int requestCode) {
        // Passes null for name and account so both boxes start empty.
        startAlipay(activity, aliId, openId, null, null, requestCode);
    }

    /**
     * 修改已绑定支付宝的实名信息，结果回到 requestCode
     */
    public static void startAlipay(Activity activity, String aliId, String openId, String name, String aliNum, int requestCode) {
        Intent intent = new Intent(activity, RealNameInputActivity.class);
        intent.putExtra("key_type", TYPE_ALIPAY);
        intent.putExtra("key_ali_id", aliId);
        intent.putExtra("key_open_id", openId);
        intent.putExtra("key_name", name);
        intent.putExtra("key_code", aliNum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_input;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing type defaults to WeChat.
        mType = intent.getIntExtra("key_type", TYPE_WECHAT);
        mOpenId = intent.getStringExtra("key_open_id");
        mNickname = intent.getStringExtra("key_nick_name");
        mSex = intent.getStringExtra("key_sex");
        mImageUrl = intent.getStringExtra("key_image_url");
        mAliId = intent.getStringExtra("key_ali_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        boolean wechat = mType == TYPE_WECHAT;
        mTvTitle.setText(wechat ? "微信实名" : "支付宝实名");
        mTvSubtitle.setText(wechat ? "请填写微信实名信息" : "请填写支付宝实名信息");
        mTvDesc.setText(wechat ? "真实姓名需与微信实名一致" : "真实姓名需与支付宝实名一致");
        mEtCode.setHint(wechat ? "请输入微信号" : "请输入支付宝账号");
        // Reading key_name and key_code here pre-fills the boxes for the startWechat and
        // startAlipay paths. The other starters leave these extras null, which TextView shows as
        // empty text.
        mEtName.setText(getIntent().getStringExtra("key_name"));
        mEtCode.setText(getIntent().getStringExtra("key_code"));
        // Run once after pre-filling so the button's look matches text that is already present.
        updateSure();
    }

    @OnTextChanged(R.id.et_name)
    void onNameTextChange(CharSequence s) {
        updateSure();
    }

    @OnTextChanged(R.id.et_code)
    void onCodeTextChange(CharSequence s) {
        updateSure();
    }

    private void updateSure() {
        // Changes only the button background; the button stays clickable. Untrimmed length is
        // used, so a name of only spaces gets the enabled look but onSureClick rejects it after
        // trimming.
        boolean enable = mEtName.length() > 0 && mEtCode.length() > 0;
        mTvSure.setBgResource(enable ? R.drawable.common_round_long_bg : R.drawable.common_round_disable_bg);
    }

    @OnClick({R.id.tv_find, R.id.iv_find})
    void onFindClick() {
        ToastUtils.showShortToast(mType == TYPE_WECHAT ? "打开微信-我，昵称下方即为微信号" : "打开支付宝-我的，头像右侧即为支付宝账号");
    }

    @OnClick(R.id.tv_sure)
    void onSureClick() {
        // Both values are trimmed and checked again here, because updateSure never blocks the
        // click.
        String name = mEtName.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast(mType == TYPE_WECHAT ? "请输入微信号" : "请输入支付宝账号");
            return;
        }
        // Both branches read the uid from SharedPreferencesUtils at click time and end in onBound.
        // They send different field names to different endpoints.
        if (mType == TYPE_WECHAT) {
            HttpManager.builder()
                    .loader(this)
                    .url("/user.api.php")
                    .dataDeviceKeyParam("act", "user_bind_wx_new")
                    .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
                    .dataDeviceKeyParam("wx_id", mOpenId)
                    .dataDeviceKeyParam("wx_nick_name", mNickname)
                    .dataDeviceKeyParam("wx_head_image", mImageUrl)
                    .dataDeviceKeyParam("wx_sex", mSex)
                    .dataDeviceKeyParam("real_name", name)
                    .dataDeviceKeyParam("wx_num", code)
                    .onSuccess(jsonObject -> onBound(jsonObject.getString("msg")))
                    .post();
        } else {
            HttpManager.builder()
                    .loader(this)
                    .url("/tx_user_index.api.php")
                    .dataDeviceKeyParam("act", "new_user_bind_ali")
                    .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .dataDeviceKeyParam("ali_id", mAliId)
                    .dataDeviceKeyParam("ali_real_name", name)
                    .dataDeviceKeyParam("ali_num", code)
                    .dataDeviceKeyParam("ali_openid", mOpenId)
                    .onSuccess(jsonObject -> onBound(jsonObject.getString("msg")))
                    .post();
        }
    }

    /**
     * Shared success path: shows the server's message, then RESULT_OK reaches callers that used
     * startWechat or startAlipay.
     */
    private void onBound(String msg) {
        ToastUtils.showShortToast(msg);
        setResult(RESULT_OK);
        finish();
    }
}
