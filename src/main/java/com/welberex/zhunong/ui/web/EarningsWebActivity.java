/*
 * Shows the earnings page in the shared web screen with a fixed title and a right button that
 * opens the cash-out screen. The page can call BankJump through the script object registered as
 * window.android, and that call opens one of several account screens by type code. Each time the
 * user returns, the page reloads once it has loaded at least once, so it reflects changes made on
 * those screens.
 */
package com.welberex.zhunong.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.live.EmpowerActivity;
import com.welberex.zhunong.ui.my.CashOut2Activity;
import com.welberex.zhunong.ui.my.bank.CashOutActivity;

public class EarningsWebActivity extends BaseLoadingWebActivity {


    public static void start(Context context, String url){
        Intent intent = new Intent(context, EarningsWebActivity.class);
        intent.putExtra(KEY_URL,url);
        context.startActivity(intent);
    }



    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // Only the address is read; the title is set in initTitle.
        mUrl = bundle.getString(KEY_URL);

    }

    @Override
    protected void initTitle() {
        super.initTitle();
        mTvTitle.setText("我的收益");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("海星提现");



    }



    @Override
    protected void onRightClick() {
        CashOut2Activity.start(this);
    }

    @Override
    protected Object getJavaScriptObject() {
        // Returns a new bridge object on each call, and the base class registers it under the name
        // android.
        return new JavaScriptObject(getApplicationContext());
    }

    class JavaScriptObject {
        Context context;

        public JavaScriptObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void BankJump(String backurl,String type) {
            if ("0".equals(type)) {
                EmpowerActivity.start(EarningsWebActivity.this);
            }else if ("1".equals(type)){
                CertificationResultActivity.start(EarningsWebActivity.this, CertificationResultActivity.STATUS_EXAMINE);
            }else if ("2".equals(type)){
                CashOutActivity.start(EarningsWebActivity.this,backurl,"");
            }else if ("3".equals(type)){
                CertificationResultActivity.start(EarningsWebActivity.this, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume, before any page has finished loading, so the initial load is not
        // repeated.
        if (mIsLoadFinish){
            mWebView.reload();
        }
    }
}
