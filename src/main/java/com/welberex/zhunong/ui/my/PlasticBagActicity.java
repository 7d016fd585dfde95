/*
 * Claims a shopping bag from a dispenser whose id arrives through start. The id is shown on screen
 * and sent with the user's uid when the button is pressed. A successful claim shows the server's
 * message and closes the screen; otherwise the screen stays open for another try.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

/**
 * 扫码领取购物袋：二维码里的 device 是出袋机编号
 */
public class PlasticBagActicity extends BaseTitleActivity {

    /**
     * Extra key shared by start and initData; both must use it, or mDeviceId stays null.
     */
    private static final String KEY_DEVICE = "key_device";

    private String mDeviceId;

    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, PlasticBagActicity.class);
        intent.putExtra(KEY_DEVICE, deviceId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plastic_bag;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        mDeviceId = getIntent().getStringExtra(KEY_DEVICE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("领取购物袋");
        ((TextView) findViewById(R.id.tv_device)).setText("设备编号：" + mDeviceId);
        findViewById(R.id.tv_submit).setOnClickListener(v -> onGetClick());
    }

    private void onGetClick() {
        // The device id is sent as it was passed in, without local validation; the server's msg
        // tells the user the outcome.
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "get_plastic_bag")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("device_id", mDeviceId)
                .onSuccess(data -> {
                    ToastUtils.showShortToast(data.getString("msg"));
                    finish();
                })
                .post();
    }
}
