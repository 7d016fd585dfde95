/*
 * Shows two switches for the anchor and fans reminder settings, backed by "/userAuth.api.php".
 * initViews asks for the current values through getReminder, whose response sets both switches and
 * then clears first. Until that happens, both change listeners ignore events, so the initial
 * setChecked calls do not post updates. Each later toggle posts "reminder_anchor" or
 * "reminder_fans" with is_open "1" or "0", then refetches the settings and shows an opened or
 * closed toast.
 */
package com.welberex.zhunong.ui.my.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Switch;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.ReminderBean;
import com.welberex.zhunong.bean.my.message.SetReminderBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class RemindSettingActivity extends BaseTitleActivity {
    @BindView(R.id.anchor_switch)
    Switch anchorSwitch;
    @BindView(R.id.fans_switch)
    Switch fansSwitch;

    /**
     * Stays true until the first getReminder response has been applied to both switches.
     */
    private boolean first = true;
    
    public static void start(Context context) {
        Intent intent = new Intent(context, RemindSettingActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("提醒设置");
        // Sent before the listeners are attached; the response arrives later and sets the
        // switches.
        getReminder();
        
        anchorSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            // Events arriving while first is true come from loading, not from the user, so no
            // update is sent.
            if (!first) {
                if (b) {
                    setReminderAnchor("1");
                } else {
                    setReminderAnchor("0");
                }
            }
        });

        fansSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!first) {
                if (b) {
                    setReminderFans("1");
                } else {
                    setReminderFans("0");
                }
            }
        });
        
    }

    private void getReminder() {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "reminder")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ReminderBean reminderBean = HttpManager.getGson().fromJson(String.valueOf(object), ReminderBean.class);
                    anchorSwitch.setChecked(reminderBean.getData().isAnchor());
                    fansSwitch.setChecked(reminderBean.getData().isFans());
                    // Cleared only after both setChecked calls, so the loaded values do not
                    // trigger update requests.
                    first = false;
                }).post();
    }

    private void setReminderAnchor(String isOpen) {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "reminder_anchor")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("is_open", isOpen)
                .onSuccess(object -> {
                    SetReminderBean reminderBean = HttpManager.getGson().fromJson(String.valueOf(object), SetReminderBean.class);
                    // Refetches after a successful update so the switches show the server's
                    // values.
                    getReminder();
                    // The toast follows the value that was sent, with "0" giving the closed
                    // message and anything else the opened one.
                    if (TextUtils.equals("0", isOpen)) {
                        ToastUtils.showShortToast("已关闭");
                    } else {
                        ToastUtils.showShortToast("已开启");
                    }
                }).post();
    }

    private void setReminderFans(String isOpen) {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "reminder_fans")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("is_open", isOpen)
                .onSuccess(object -> {
                    SetReminderBean reminderBean = HttpManager.getGson().fromJson(String.valueOf(object), SetReminderBean.class);
                    // Same refetch and toast choice as the anchor update, applied to the fans
                    // setting.
                    getReminder();
                    if (TextUtils.equals("0", isOpen)) {
                        ToastUtils.showShortToast("已关闭");
                    } else {
                        ToastUtils.showShortToast("已开启");
                    }
                }).post();
    }
}
