/*
 * Opens a page in the shared loading web screen with a caller-chosen title, then closes itself as
 * soon as the user comes back to it. The start helpers pack the title, address and an order value
 * into extras, and initData reads them back. The base class loads the address. onResume uses
 * mFirst to tell the first resume apart from a return from another app, such as a payment app
 * opened by a non-web link.
 */
package com.welberex.zhunong.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AliPayWebActivity extends BaseLoadingWebActivity {
    private static final String KEY_OID = "oid";
    private static final String KEY_TYPE = "key_type";
    private String mOrderId;
    /**
     * Stays false until the first onResume, so only later resumes close the screen.
     */
    private Boolean mFirst = false;
    private boolean typeStored = false;

    public static void start(Context context, String title, String url, String details, boolean orderFinish) {
        Intent intent = new Intent(context, AliPayWebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_OID, details);
        intent.putExtra(KEY_TYPE,orderFinish);
        context.startActivity(intent);
    }

    public static void startNew(Context context, String title, String url,  String details) {
        Intent intent = new Intent(context, AliPayWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_OID, details);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        mTitle = bundle.getString(KEY_TITLE, "");
        mUrl = bundle.getString(KEY_URL);
        mOrderId = bundle.getString(KEY_OID);
        typeStored = bundle.getBoolean(KEY_TYPE,false);
    }


    @Override
    public void onBackPressed() {
        // The base class may step back in the page history instead of leaving, but finish() then
        // closes the screen either way.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        mTvTitle.setText(mTitle);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The second and later resumes end the screen, for example on returning after a link was
        // handed to an outside app.
        if (mFirst){
            finish();
        }
        mFirst = true;
    }

}
