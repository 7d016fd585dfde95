/*
 * Shows the agreement-signing screen, with its title and layout supplied through the
 * BaseTitleActivity hooks.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

public class RatifyAccordActivity extends BaseTitleActivity {

    /**
     * Builds an intent with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RatifyAccordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("签署协议");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ratify_accord;
    }
}
