/*
 * Opens a web page with a caller-given title and URL, passed as intent extras and read back in
 * initData.
 */
package com.welberex.zhunong.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class NormalWebActivity extends BaseLoadingWebActivity {

    public static void start(Context targetActivity, String title, String url) {
        Intent intent = new Intent(targetActivity, NormalWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        targetActivity.startActivity(intent);
    }

    public static void startNew(Context context, String title, String url) {
        Intent intent = new Intent(context, NormalWebActivity.class);
        // NEW_TASK lets callers start this screen from a Context that is not an activity, such as
        // the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // Falls back to an empty string when the extra is absent, so initTitle can call equals
        // without a null check.
        mTitle = arguments.getString("title", "");
        mUrl = arguments.getString("url");
    }


    @Override
    protected void initTitle() {
        super.initTitle();
        mTvTitle.setText(mTitle);
        // Article detail pages hide the title divider line.
        if (mTitle.equals("文章详情")) {
            mLine.setVisibility(View.GONE);
        }
    }
}
