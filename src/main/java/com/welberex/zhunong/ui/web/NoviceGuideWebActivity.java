/*
 * Shows a single guide entry's page under a fixed title; the URL travels in the intent extra named
 * id and is read back into mUrl.
 */
package com.welberex.zhunong.ui.web;

import android.content.Intent;
import android.os.Bundle;

import com.welberex.zhunong.ui.base.BaseActivity;

public class NoviceGuideWebActivity extends BaseLoadingWebActivity {
    private static final String KEY_ID = "id";


    public static void start(BaseActivity context, String url) {
        Intent intent = new Intent(context, NoviceGuideWebActivity.class);
        intent.putExtra(KEY_ID, url);
        context.startActivity(intent);

    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // Reads the URL from the launching intent directly rather than from the arguments bundle.
        mUrl = getIntent().getStringExtra(KEY_ID);
    }


    @Override
    protected void initTitle() {
        super.initTitle();
        mTvTitle.setText("新手指引详情");
    }
}
