/*
 * Settings screen that loads the signed-in user's profile from the server and lets the user manage
 * linked accounts, real-name verification, the invite relation, the image cache and logout.
 * initViews fills the cache label and starts a profile request; each successful response goes
 * through setData and then a real-name check that updates the verification badge. Row taps read
 * the cached mPersonalInfo only after checkPersonalInfo confirms it is loaded. Bind and unbind
 * confirmations come back through onDialogRightClick, keyed by the dialog id. Unbinding triggers a
 * quiet profile reload, and logout hands a result back to the calling fragment.
 */
package com.welberex.zhunong.ui.my;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.PersonalInfo;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BottomSelectDialog;
import com.welberex.zhunong.dialog.InviteDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.live.EmpowerActivity;
import com.welberex.zhunong.ui.login.CodeActivity;
import com.welberex.zhunong.ui.login.PhoneActivity;
import com.welberex.zhunong.ui.login.RealNameInputActivity;
import com.welberex.zhunong.ui.tasks.AddBankCardActivity;
import com.welberex.zhunong.utils.AlipayParser;
import com.welberex.zhunong.utils.GlideCacheUtil;
import com.welberex.zhunong.utils.NotificationUtil;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.WechatLogin;
import com.welberex.zhunong.utils.event.VideoProgressEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class SettingActivity extends BaseTitleActivity implements
        BottomSelectDialog.OnDialogItemClickListener, BaseDialog.OnDialogRightClickListener,
        InviteDialog.OnBindSuccessListener {

    /**
     * Put into the result intent as true by onLogoutClick alongside RESULT_OK, so the caller can
     * tell a logout apart from an ordinary return.
     */
    public static final String KEY_LOGOUT = "key_logout";
    public static final String KEY_CHANGE = "key_change";

    /**
     * Each confirmation dialog built here carries one of these ids, and onDialogRightClick
     * dispatches on it, so the values must stay distinct from one another.
     */
    private static final int ID_BIND_WECHAT = 1638;
    private static final int ID_BIND_ALIPAY = 1639;
    private static final int ID_UNBIND_WECHAT = 1640;
    private static final int ID_UNBIND_ALIPAY = 1641;
    private static final int ID_UNBIND_PHONE = 1648;

    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_real_name)
    ImageView mIvRealName;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.iv_invoice)
    ImageView mIvInvoice;
    @BindView(R.id.tv_invoice)
    TextView mTvInvoice;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.iv_invite)
    ImageView mIvInvite;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_cache)
    TextView mTvCache;

    GlideCacheUtil mGlideCacheUtil;
    /**
     * Null until the first profile response arrives, and replaced on every later response;
     * handlers that read it call checkPersonalInfo first.
     */
    private PersonalInfo mPersonalInfo;

    /**
     * The intent is launched from the fragment, not the activity, so the logout result reaches the
     * fragment's onActivityResult; the activity only supplies the Context.
     */
    public static void start(BaseActivity activity, BaseFragment fragment, int requestCode) {
        Intent intent = new Intent(activity, SettingActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.setting_title);
        mGlideCacheUtil = new GlideCacheUtil();
        setCacheSize();
        infoRequest(true);
    }

    private void setCacheSize() {
        mTvCache.setText(getString(R.string.setting_clear_cache, mGlideCacheUtil.getCacheSize(this)));
    }

    /**
     * With isLoader true the request shows the loading UI; with false it is only tagged with this
     * activity, which suits background refreshes after unbinding or on restart. On success the
     * badge is refreshed too via checkRealName(true). If the request fails, setData is not called,
     * so mPersonalInfo keeps its previous value (null on first load).
     */
    private void infoRequest(boolean isLoader) {
        HttpManagerBuilder builder = HttpManager.builder()
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "personal_information")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<PersonalInfo>() {
                    @Override
                    public void onSuccess(PersonalInfo personalInfo, String msg) {
                        setData(personalInfo);
                        checkRealName(true);
                    }
                });
        if (isLoader) {
            builder.loader(this);
        } else {
            builder.tag(this);
        }
        builder.post();
    }

    /**
     * With isInit true only the badge's selected state and text change. With false (a row tap),
     * success opens the result screen with STATUS_SUCCESS, and failure branches on type: 2 opens
     * EmpowerActivity, 3 opens the result screen with STATUS_EXAMINE, 5 with
     * STATUS_EXAMINE_FAILURE, and any other type does nothing.
     */
    private void checkRealName(boolean isInit) {
        HttpManager.builder()
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "is_authentication")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    if (isInit) {
                        mIvRealName.setSelected(true);
                        mTvRealName.setSelected(true);
                        mTvRealName.setText(R.string.setting_authenticated);
                    } else {
                        CertificationResultActivity.start(SettingActivity.this, CertificationResultActivity.STATUS_SUCCESS);
                    }
                })
                .onFailure((type, msg) -> {
                    if (isInit) {
                        mIvRealName.setSelected(false);
                        mTvRealName.setSelected(false);
                        mTvRealName.setText(R.string.setting_authenticate);
                    } else {
                        if (type == 2) {
                            EmpowerActivity.start(SettingActivity.this);
                        } else if (type == 3) {
                            CertificationResultActivity.start(SettingActivity.this, CertificationResultActivity.STATUS_EXAMINE);
                        } else if (type == 5) {
                            CertificationResultActivity.start(SettingActivity.this, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
                        }
                    }
                })
                .post();
    }

    private void setData(PersonalInfo personalInfo) {
        // Responses can arrive after the activity is finished; Glide refuses loads for a destroyed
        // activity, and the views are no longer shown.
        if (isDestroyed()) {
            return;
        }
        // Stored before the views are filled, so later taps act on the newest profile.
        mPersonalInfo = personalInfo;
        Glide.with(this)
                .load(personalInfo.getHeaderImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvHeader);
        mTvName.setText(personalInfo.getNickName());
        mTvAccount.setText(personalInfo.getLoginName());
        mTvWechat.setText(personalInfo.getWechatText());
        mTvAlipay.setText(personalInfo.getAliPayText());
        mTvPhone.setText(personalInfo.getPhoneText());
        // Invite and invoice rows show their state through the views' selected flag, and the icon
        // and text always get the same flag.
        mIvInvite.setSelected(personalInfo.getInviteState());
        mTvInvite.setSelected(personalInfo.getInviteState());
        mTvInvite.setText(personalInfo.getInviteText());
        mIvInvoice.setSelected(personalInfo.getInvoiceState());
        mTvInvoice.setSelected(personalInfo.getInvoiceState());
        mTvInvoice.setText(personalInfo.getInvoiceText());
    }

    @OnClick(R.id.ll_card)
    void onCardClick() {
        AddBankCardActivity.start(this);
    }

    @OnClick(R.id.ll_personal_info)
    void onPersonalInfoClick() {
        PersonalInfoActivity.start(this);
    }

    @OnClick(R.id.ll_safe)
    void onSafe() {
        SafeSettingActivity.start(this, mPersonalInfo);
    }

    @OnClick(R.id.ll_notice)
    void onNotice() {
        NotificationUtil.gotoSet(this);
    }

    @OnClick(R.id.iv_switch)
    void onSwitch() {
        // The stored value is read back after toggling, so the icon always matches what was saved;
        // onResume applies the same rule when the screen returns.
        SharedPreferencesUtils.setRecommendSwitch(!SharedPreferencesUtils.getRecommendSwitch());
        mIvSwitch.setImageResource(SharedPreferencesUtils.getRecommendSwitch() ? R.drawable.switch_on : R.drawable.switch_off);
    }

    @OnClick(R.id.ll_wechat)
    void onWechatClick() {
        // If the profile is not loaded yet, checkPersonalInfo starts a loading request and returns
        // false, so this tap does nothing more and the user must tap again.
        if (checkPersonalInfo()) {
            if (mPersonalInfo.isWechatBind()) {
                showUnbindDialog(ID_UNBIND_WECHAT);
            } else {
                // Binding WeChat needs no payload, so the dialog's custom data is empty.
                showOpenDialog(true, "");
            }
        }
    }

    @OnClick(R.id.ll_alipay)
    void onAlipayClick() {
        if (checkPersonalInfo()) {
            if (mPersonalInfo.isAliPayBind()) {
                showUnbindDialog(ID_UNBIND_ALIPAY);
            } else {
                // Binding Alipay first fetches an info string from the server; it is stored in the
                // dialog as custom data and comes back as data[0] in onDialogRightClick.
                HttpManager.builder()
                        .loader(this)
                        .url("/tx_user_index.api.php")
                        .dataDeviceKeyParam("act", "ali_login")
                        .onSuccess(json -> {
                            String info = json.getJSONObject("data").getString("info_str");
                            showOpenDialog(false, info);
                        })
                        .post();
            }
        }
    }

    @OnClick(R.id.ll_phone)
    void onPhoneClick() {
        if (checkPersonalInfo()) {
            if (mPersonalInfo.isPhoneBind()) {
                // A bound phone opens a bottom sheet whose first item leads to the unbind
                // confirmation; an unbound phone goes straight to the binding screen.
                showSelectDialog();
            } else {
                toBindPhone();
            }
        }
    }

    @OnClick(R.id.ll_set_pay)
    void onSetPayClick() {
        if (checkPersonalInfo()) {
            SettingPayActivity.start(this, mPersonalInfo.getPhone());
        }
    }

    /**
     * WeChat and Alipay share a generic confirmation, while the phone message warns that unbinding
     * also ends the link to the inviter. Any other id leaves both texts empty. The left button has
     * no listener, so it only dismisses; the right button reports back to this activity with the
     * id.
     */
    private void showUnbindDialog(int id) {
        String tips = "";
        String btn = "";
        if (id == ID_UNBIND_WECHAT || id == ID_UNBIND_ALIPAY) {
            tips = "确认解除绑定？";
            btn = "确认";
        } else if (id == ID_UNBIND_PHONE) {
            tips = "解除当前绑定手机会造成与邀请人解除绑定关系.确认要样做吗？";
            btn = "解除绑定";
        }
        new NormalSelectDialog
                .Builder()
                .setId(id)
                .setCanceledOnTouchOutside(false)
                .setSingle(tips)
                .setOnLeftClickListener("取消", null)
                .setOnRightClickListener(btn, this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    /**
     * Asks before switching to the external app. For Alipay, info is the server string that
     * toBindAlipay later needs.
     */
    private void showOpenDialog(boolean isWechat, String info) {
        NormalSelectDialog.Builder builder = new NormalSelectDialog.Builder();
        if (isWechat) {
            builder.setId(ID_BIND_WECHAT);
            builder.setSingle("海贝淘想要打开微信");
        } else {
            builder.setId(ID_BIND_ALIPAY);
            builder.setSingle("海贝淘想要打开支付宝");
        }
        builder.setOnLeftClickListener("取消", null)
                .setOnRightClickListener("打开", this)
                .setCanceledOnTouchOutside(false)
                .setCustomData(info)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onDialogRightClick(int id, String[] data) {
        if (id == ID_UNBIND_WECHAT) {
            toUnbindWechat();
        } else if (id == ID_UNBIND_ALIPAY) {
            toUnbindAlipay();
        } else if (id == ID_UNBIND_PHONE) {
            CodeActivity.start(this, mPersonalInfo.getPhone(), 0x1111);
        } else if (id == ID_BIND_WECHAT) {
            toBindWechat();
        } else if (id == ID_BIND_ALIPAY) {
            toBindAlipay(data[0]);
        }
    }

    private void toUnbindWechat() {
        // This endpoint takes device-key params and "uid", while the Alipay unbind uses user-key
        // params and "member_id", so keep the parameter style per endpoint. On success a quiet
        // reload updates the row text.
        HttpManager.builder()
                .loader(this)
                .url("/user.api.php")
                .dataDeviceKeyParam("act", "user_unbind_wx")
                .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    ToastUtils.showShortToast(json.getString("msg"));
                    infoRequest(false);
                })
                .post();
    }

    private void toUnbindAlipay() {
        // After the server confirms, the message is toasted and the profile is reloaded without a
        // loader so the Alipay row updates.
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "user_unbind_ali")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    ToastUtils.showShortToast(json.getString("msg"));
                    infoRequest(false);
                })
                .post();
    }

    private void toBindWechat() {
        // A successful WeChat login passes openId, nickname, sex and image URL to
        // RealNameInputActivity, where binding continues; this screen learns of the change through
        // the onRestart reload.
        WechatLogin.newBuilder(this)
                .loading(true)
                .onSuccess((openId, nickname, sex, imageUrl) -> RealNameInputActivity.start(this, openId, nickname, sex, imageUrl))
                .login();
    }

    private void toBindAlipay(String data) {
        // AuthTask.authV2 blocks while the Alipay flow runs, so it is called on a pool thread
        // rather than the main thread. A null parse result ends the flow silently. Otherwise the
        // first two parsed values are handed to RealNameInputActivity, posted back to the main
        // looper.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            AuthTask authTask = new AuthTask(this);
            Map<String, String> result = authTask.authV2(data, true);
            String[] aliPayData = AlipayParser.parse(result);
            if (aliPayData != null) {
                new Handler(Looper.getMainLooper()).post(() ->
                        RealNameInputActivity.start(SettingActivity.this, aliPayData[0], aliPayData[1])
                );
            }
        });
    }

    private void showSelectDialog() {
        new BottomSelectDialog.Builder()
                .setItems("解除绑定", "取消")
                .setItemsTextColor(0xFF565656)
                .setItemTextBold(true)
                .setItemDividerColor(0xFFE5E5EA)
                .setBottomTextColor(0xFF565656)
                .setDividerColor(0xFFE5E5EA)
                .setDividerHeight(5)
                .setBackgroundRes(R.drawable.dialog_bind_phone_bg)
                .setOnDialogItemClickListener(this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onDialogItemClick(int id, int position) {
        if (position == 0) {
            showUnbindDialog(ID_UNBIND_PHONE);
        }
    }

    private void toBindPhone() {
        PhoneActivity.start(this, 0x999);
    }

    @OnClick(R.id.ll_password)
    void onPasswordClick() {
        if (checkPersonalInfo()) {
            AccountSafeCodeActivity.start(this, 0x5678, mPersonalInfo.getPhone());
        }
    }

    /**
     * 邀请码
     */
    @OnClick(R.id.ll_invite)
    void onInviteClick() {
        if (checkPersonalInfo()) {
            // With an invite bound, the inviter's card is fetched using getInviteId as
            // clicked_member_id. Otherwise the invite dialog opens, and its success callback
            // reloads the profile through onBindSuccess.
            if (mPersonalInfo.getInviteState()) {
                showPersonalInfoDialog(mPersonalInfo.getInviteId());
            } else {
                new InviteDialog.Builder()
                        .setOnBindSuccessListener(this)
                        .build()
                        .showDialog(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onBindSuccess() {
        infoRequest(true);
    }

    private void showPersonalInfoDialog(String id) {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "info_card")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("clicked_member_id", id)
                .onSuccess(new SuccessBeanCallback<com.welberex.zhunong.bean.streamer.PersonalInfo>() {
                    @Override
                    public void onSuccess(com.welberex.zhunong.bean.streamer.PersonalInfo personalInfo, String msg) {
                        new PersonalInfoDialog.Builder()
                                .setPersonalInfo(personalInfo)
                                .build()
                                .showDialog(getSupportFragmentManager());
                    }
                })
                .post();
    }

    /**
     * 实名认证
     */
    @OnClick(R.id.ll_real_name)
    void onNameAuthClick() {
        checkRealName(false);
    }

    /**
     * 我的发票
     */
    @OnClick(R.id.ll_invoice)
    void onInvoiceClick() {
        InvoiceActivity.start(this);
    }

    @OnClick(R.id.ll_cache)
    void onCacheClick() {
        // A size of 0 returns early, so no toasts appear. After clearing, the label is refreshed
        // on a fixed 1000 ms delay rather than a completion callback, so it shows whatever
        // getCacheSize reports at that moment.
        if (mGlideCacheUtil.getCacheSize(this) == 0) {
            return;
        }
        ToastUtils.showShortToast("开始清理缓存");
        mGlideCacheUtil.clearImageDiskCache(this);
        mTvCache.postDelayed(() -> {
            setCacheSize();
            ToastUtils.showShortToast("清理完成");
        }, 1000);
    }

    /**
     * 反馈建议
     */
    @OnClick(R.id.ll_feedback)
    void onFeedbackClick() {
        FeedbackActivity.start(this);
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.ll_about)
    void onAboutClick() {
        AboutUsActivity.start(this);
    }

    @OnClick(R.id.btn_exit)
    void onLogoutClick() {
        // The event is posted before the stored login is cleared. The screen then finishes with
        // RESULT_OK and KEY_LOGOUT set to true, which the caller reads.
        EventBus.getDefault().post(new VideoProgressEvent(1000));
        SharedPreferencesUtils.logout();
        Intent intent = new Intent();
        intent.putExtra(KEY_LOGOUT, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        infoRequest(false);
    }

    private boolean checkPersonalInfo() {
        // A missing profile starts a request with the loader visible and makes the caller stop, so
        // no handler ever reads a null mPersonalInfo.
        if (mPersonalInfo == null) {
            infoRequest(true);
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIvSwitch.setImageResource(SharedPreferencesUtils.getRecommendSwitch() ? R.drawable.switch_on : R.drawable.switch_off);
        String s = "去开启";
        if (NotificationUtil.isNotificationEnabled(this)) {
            s = "已开启";
        }
        mTvNotice.setText(s);
        if (!NotificationUtil.isNotificationEnabled(this)) {
            SharedPreferencesUtils.setFirstOpenNotification(true);
        }
    }

}
