/*
 * Web screen with a white back icon and a refresh button on the right that reloads the page.
 * Through getJavaScriptObject it exposes a script object that lets the page copy text to the
 * clipboard or open the shop screen. An optional flag makes the back button open the shop screen
 * instead of closing.
 */
package com.welberex.zhunong.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.home.HbShopActivity;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class VipWebActivity extends BaseLoadingWebActivity {
    private static final String KEY_BACK_HOME = "back_home";
    /**
     * When true, back opens HbShopActivity instead of the default back handling; the
     * three-argument start passes false.
     */
    private boolean mBackHome;

    public static void start(Context context, String title, String url) {
        start(context, title, url, false);
    }

    public static void start(Context context, String title, String url, boolean backHome) {
        Intent intent = new Intent(context, VipWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra(KEY_BACK_HOME, backHome);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        mTitle = arguments.getString("title", "");
        mUrl = arguments.getString("url");
        mBackHome = arguments.getBoolean(KEY_BACK_HOME);
    }


    @Override
    protected void initTitle() {
        super.initTitle();
        mTvTitle.setText(mTitle);
        mIvTitleLeft.setImageResource(R.drawable.title_back_whtie);
        // 7dp converted to pixels for the screen density, which shrinks the refresh icon inside
        // its bounds.
        int padding = ScreenUtils.dp2px(this, 7);
        mIvTitleRight.setPadding(padding, padding, padding, padding);
        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.drawable.refresh_white_icon);

    }

    @Override
    protected Object getJavaScriptObject() {
        return new VipWebActivity.JavaScriptObject(getApplicationContext());
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        reload();
    }

    @Override
    public void onBackPressed() {
        if (mBackHome) {
            HbShopActivity.start(this,"");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_LINE;
    }

    /**
     * Only methods marked JavascriptInterface can be called from page script.
     */
    class JavaScriptObject {
        Context context;

        public JavaScriptObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void Copy(String status, String content) {
            // Only status "1" copies content; any other value, null included, just shows the
            // failure toast.
            if ("1".equals(status)) {
                ClipboardUtils.copyToClipboard(VipWebActivity.this, content);
                ToastUtils.showShortToast("复制成功");
            } else {
                ToastUtils.showShortToast("复制失败");
            }

        }

        @JavascriptInterface
        public void BuyJump() {
            // Lets the page open the shop screen, the same target that back uses when mBackHome is
            // set.
            HbShopActivity.start(VipWebActivity.this, "");
        }

    }

}
