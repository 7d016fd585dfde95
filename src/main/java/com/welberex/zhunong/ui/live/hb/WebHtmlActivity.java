/*
 * Shows an HTML page passed in as a Base64 string. start puts the string in the "html" extra,
 * initData reads it into html, and initViews decodes it and loads it into the WebView with
 * JavaScript and DOM storage turned on. initViews relies on html having already been read from the
 * extras.
 */
package com.welberex.zhunong.ui.live.hb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.HtmlFormat;

public class WebHtmlActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    private String html;

    public static void start(Context context, String html) {
        Intent intent = new Intent(context, WebHtmlActivity.class);
        intent.putExtra("html", html);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle extras, Bundle savedInstanceState) {
        html = extras.getString("html");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);                     //支持js
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        Log.e("html--------------", "" + html);

        if (!TextUtils.isEmpty(html)) {
            // An empty or missing extra skips loading and leaves the WebView blank. Base64.decode
            // throws IllegalArgumentException on malformed input, and new String decodes the bytes
            // with the platform default charset.
            byte[] bytes = Base64.decode(html.getBytes(), Base64.DEFAULT);      //解码
            String s = new String(bytes);
            Log.e("base--------------", "" + s);
            // The text passes through HtmlFormat.getHtmlData before loading. With a null base URL,
            // relative links resolve against about:blank.
            mWebView.loadDataWithBaseURL(null, HtmlFormat.getHtmlData(s), "text/html", "utf-8", null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_html;
    }
}
