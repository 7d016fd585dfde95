/*
 * Sets the screen title and makes the go button hand over to VerifyBankCardNewActivity, closing
 * this screen on the way.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shouzhong.scanner.ScannerView;
import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

/**
 * 扫描银行卡；“手动输入”进入填写银行卡信息
 */
public class BankScanActivity extends BaseTitleActivity {

    @BindView(R.id.re_c)
    FrameLayout re_c;
    @BindView(R.id.btn_go)
    TextView btnGo;
    @BindView(R.id.scanView)
    ScannerView scanView;

    /**
     * Starts this screen with the given context and expects no result back.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BankScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_scan;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("添加银行卡");
        btnGo.setOnClickListener(v -> {
            VerifyBankCardNewActivity.start(this);
            // finish removes the scanner from the back stack, so backing out of manual entry skips
            // this screen.
            finish();
        });
    }
}
