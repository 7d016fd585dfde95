/*
 * Shows six message-notification switches and keeps them in step with the server and with the
 * system notification permission. Each time the screen opens or is returned to, it checks whether
 * the app may post notifications. If it may not, all switches are forced off and a dialog offers
 * to open the system settings or to leave. If it may, it fetches the saved settings and fills the
 * switches. Each user toggle posts all six states, and the toggled switch is turned back if the
 * post fails.
 */
package com.welberex.zhunong.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.MessageNotice;
import com.welberex.zhunong.dialog.OpenNotificationDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

/**
 * Acts as the listener for all six switches and for both buttons of the permission dialog.
 */
public class MessageNoticeActivity extends BaseTitleActivity
        implements CompoundButton.OnCheckedChangeListener,OpenNotificationDialog.OnButtonClickListener{

    /**
     * These fields are filled by MessageNoticeActivity_ViewBinding; note that mSwTrade is sent to
     * the server as accept_shipping_msg.
     */
    @BindView(R.id.sw_msg)
    SwitchButton mSwMsg;
    @BindView(R.id.sw_order_msg)
    SwitchButton mSwOrder;
    @BindView(R.id.sw_trade_msg)
    SwitchButton mSwTrade;
    @BindView(R.id.sw_system_msg)
    SwitchButton mSwSystem;
    @BindView(R.id.sw_activity_msg)
    SwitchButton mSwActivity;
    @BindView(R.id.sw_red_packet_msg)
    SwitchButton mSwRedPacket;

    public static void start(BaseActivity a){
        a.startActivity(new Intent(a,MessageNoticeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("消息提醒");

        mSwMsg.setOnCheckedChangeListener(this);
        mSwOrder.setOnCheckedChangeListener(this);
        mSwTrade.setOnCheckedChangeListener(this);
        mSwSystem.setOnCheckedChangeListener(this);
        mSwActivity.setOnCheckedChangeListener(this);
        mSwRedPacket.setOnCheckedChangeListener(this);

        // Also called from onRestart, so the permission is checked again after returning from
        // system settings.
        checkNotificationEnable();
    }

    /**
     * 由于消息通知依赖系统权限，因此需要检查当前App通知权限是否开启
     *
     * 如果系统权限关闭，则自动将本界面消息设置项全部设为关闭状态
     * 弹出对话框提示用户开启系统权限
     *
     * 如果系统权限开启，则请求接口返回用户对于各个消息的设置情况
     */
    private void checkNotificationEnable() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // The switches are cleared without events, so no do_setting_msg post is made and the
            // server-side settings stay as they were.
            setSwitch(false, false, false, false, false, false);

            new OpenNotificationDialog.Builder()
                    .setOnButtonClickListener(this)
                    .build()
                    .showDialog(getSupportFragmentManager());
        }else {
            // Server settings are only fetched while notifications are allowed.
            msgRequest();
        }
    }

    /**
     * 拉取消息设置状态
     */
    private void msgRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/order.api.php")
                .dataUserKeyParam("act", "get_setting_msg")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<MessageNotice>() {
                    @Override
                    public void onSuccess(MessageNotice result, String message) {
                        // The argument order here must match the switch order in setSwitch.
                        setSwitch(result.isMsg(),
                                result.isOrderMsg(),
                                result.isTradeMsg(),
                                result.isSystemMsg(),
                                result.isActivityMsg(),
                                result.isRedPacketMsg());
                    }
                })
                .post();
    }

    /**
     * 统一设置按钮状态
     */
    private void setSwitch(boolean sw1, boolean sw2, boolean sw3, boolean sw4, boolean sw5, boolean sw6) {
        // Setting without events keeps onCheckedChanged from firing, so filling the switches from
        // the server does not post the same values back.
        mSwMsg.setCheckedImmediatelyNoEvent(sw1);
        mSwOrder.setCheckedImmediatelyNoEvent(sw2);
        mSwTrade.setCheckedImmediatelyNoEvent(sw3);
        mSwSystem.setCheckedImmediatelyNoEvent(sw4);
        mSwActivity.setCheckedImmediatelyNoEvent(sw5);
        mSwRedPacket.setCheckedImmediatelyNoEvent(sw6);
    }

    /**
     * 如果某一个开关值发生变化
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Posts a snapshot of every switch, not just the changed one; for example, turning off
        // only the order switch sends accept_order_msg "1" and "2" for the other five. There is no
        // success handler, so the new switch position simply stays.
        HttpManager.builder()
                .loader(this)
                .url("/order.api.php")
                .dataUserKeyParam("act", "do_setting_msg")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("accept_msg", getType(mSwMsg))
                .dataUserKeyParam("accept_order_msg", getType(mSwOrder))
                .dataUserKeyParam("accept_shipping_msg", getType(mSwTrade))
                .dataUserKeyParam("accept_system_msg", getType(mSwSystem))
                .dataUserKeyParam("accept_activity_msg", getType(mSwActivity))
                .dataUserKeyParam("accept_packet_msg", getType(mSwRedPacket))
                .onFailure((code, message) -> resetSwitch((SwitchButton)buttonView, isChecked))
                .onNetworkUnavailable(() -> resetSwitch((SwitchButton)buttonView, isChecked))
                .post();
    }

    /**
     * 请求失败时还原点击状态
     * @param view 点击的按钮
     * @param isChecked 点击后的按钮状态
     */
    private void resetSwitch(SwitchButton view, boolean isChecked) {
        // Undoes the user's toggle by setting the opposite of isChecked, without an event, so the
        // undo does not post another request.
        view.setCheckedNoEvent(!isChecked);
    }

    private String getType(SwitchButton sw) {
        // Encodes checked as "2" and unchecked as "1", the same for all six parameters.
        return sw.isChecked()?"2":"1";
    }


    // 从其他页面（如通知设置页面）返回本页面时，需要重新检查通知设置
    @Override
    protected void onRestart() {
        super.onRestart();
        checkNotificationEnable();
    }

    /**
     * 用户点击去设置
     */
    @Override
    public void onGoSetting() {
        // The page stays open; onRestart runs the check again when the user comes back.
        toSettings();
    }

    /**
     * 用户点击返回
     * 返回便是关闭本页面
     */
    @Override
    public void onJump() {
        finish();
    }

    /**
     * 跳转到系统通知设置
     */
    private void toSettings() {
        Intent intent = new Intent();
        // Android 8.0 and later read the package from the APP_PACKAGE extra. Versions 5.0 to 7.1
        // use the app_package and app_uid extras. Older versions open the general app details page
        // instead.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.1
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // Starts settings in its own task, so returning brings the user back here, which triggers
        // onRestart.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
