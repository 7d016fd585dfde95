/*
 * Shows the payment-settings screen, with one row for the pay password and one for bank cards.
 * Tapping the pay-password row asks the wallet endpoint whether a password exists. A success reply
 * opens a confirm dialog whose right button leads to UpdatePassActivity with the stored phone. A
 * failure with code -1 shows the server message, and any other failure opens PayPassActivity. The
 * bank-card row opens MyBandCardsActivity.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.my.bank.MyBandCardsActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class SettingPayActivity extends BaseTitleActivity implements BaseDialog2.OnDialogRightClickListener {
    /**
     * Extra key shared by start and initData for the phone number.
     */
    private static final String KEY_PHONE = "key_phone";
    private String mPhone;//用户手机号

    /**
     * The phone passed here is later forwarded to UpdatePassActivity when the user chooses to set
     * the password again.
     */
    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, SettingPayActivity.class);
        starter.putExtra(KEY_PHONE, phone);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.setting_pay);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle extras) {
        super.initData(savedInstanceState, extras);
        mPhone = savedInstanceState.getString(KEY_PHONE);
    }

    @OnClick(R.id.ll_pay_pass)
    void onPayPassClick() {
        codeRequest();
    }

    // Checks whether a pay password has already been set
    private void codeRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "isset")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess((msg) -> {//已设置
                    // The right button is wired to this activity, so confirming goes through
                    // onDialogRightClick; the left button has no listener.
                    new TipDialog.Builder()
                            .setTitle("您已设置过支付密码，是否需要重新设置？")
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("确定", this)
                            .build()
                            .showDialog(getSupportFragmentManager());

                }).onFailure((code, msg) -> {//未设置
            Log.e("TAG", "codeRequest: "+code+","+msg );
                    // Code -1 shows the server message as a toast; every other failure code is
                    // treated as no password yet and opens PayPassActivity with type "0".
                    if (code == -1) {
                        ToastUtils.showShortToast(msg + "");
                    } else {
                        Intent intent = new Intent(this, PayPassActivity.class);
                        intent.putExtra("type", "0");
                        startActivity(intent);

                    }
                }).post();
    }

    //修改支付密码
    @Override
    public void onDialogRightClick(int requestCode) {
        // requestCode is not read, so any right-button click routed to this listener opens the
        // update screen with mPhone.
        UpdatePassActivity.start(this, mPhone);
    }

    @OnClick(R.id.ll_bank_card)
    void onBankCardClick() {
        MyBandCardsActivity.start(this);
    }


}
