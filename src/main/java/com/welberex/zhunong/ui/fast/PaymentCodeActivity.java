/*
 * Shows the user's payment code screen under the title "付款码". One POST to /convert.api.php asks
 * for taopay_qrcode_img for the stored member id. The reply is parsed into a TaopayQrcodeImgBean.
 * Glide then loads its barcode and QR-code image addresses into the two image views, and its
 * gold_coins value goes into the remaining-balance text view.
 */
package com.welberex.zhunong.ui.fast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.fast.TaopayQrcodeImgBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

public class PaymentCodeActivity extends BaseTitleActivity {

    @BindView(R.id.bar_code_iv)
    ImageView barCodeIv;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.residue_tv)
    TextView residueTv;

    public static void start(Context context) {
        Intent intent = new Intent(context, PaymentCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mTvTitle.setText("付款码");
        taopayQrcodeImg();
    }

    /**
     * This request sets its parameters with dataUserKeyParam, while MallCouponActivity uses
     * dataDeviceKeyParam.
     */
    private void taopayQrcodeImg() {
        HttpManager.builder()
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "taopay_qrcode_img")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    TaopayQrcodeImgBean taopayQrcodeImgBean = HttpManager.getGson().fromJson(String.valueOf(o), TaopayQrcodeImgBean.class);
                    // default_img80 is shown while each image loads and stays in place if loading
                    // fails. Glide is tied to this activity, so its requests follow the activity's
                    // lifecycle.
                    Glide.with(this).load(taopayQrcodeImgBean.getData().getBarcode()).placeholder(R.drawable.default_img80).error(R.drawable.default_img80).into(barCodeIv);
                    Glide.with(this).load(taopayQrcodeImgBean.getData().getQrcode()).placeholder(R.drawable.default_img80).error(R.drawable.default_img80).into(qrCodeIv);
                    // setText receives getGold_coins directly. If that getter returned an int,
                    // TextView would look it up as a string resource id.
                    residueTv.setText(taopayQrcodeImgBean.getData().getGold_coins());
                })
                .post();
    }

}
