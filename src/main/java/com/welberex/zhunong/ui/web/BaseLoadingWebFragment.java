/*
 * Builds a web page screen entirely in code: a title bar with a back arrow, a centred title and an
 * optional right-hand text, then a thin progress bar, then a WebView that fills the rest.
 * initViews reads the url and both titles from the arguments, sets up the WebView and only then
 * loads the url. Page progress drives the bar, http and https links stay in the WebView, and other
 * schemes go to the system as a view intent. Back steps through the page history before finishing
 * the hosting activity, and subclasses may supply a script object and a right-click action.
 */
package com.welberex.zhunong.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.DensityUtils;
import com.welberex.zhunong.utils.ToastUtils;

/**
 * Web page fragment with a title bar and a loading progress bar, the fragment form of
 * BaseLoadingWebActivity. Arguments: key_url, key_title and key_title_right (the right title
 * button, shown only when set, calls onRightClick).
 */
public abstract class BaseLoadingWebFragment extends BaseFragment {

    /**
     * Created in onCreateView and destroyed in onDestroyView, so onBackPressed checks it for null
     * in case it is called outside that span.
     */
    protected WebView mWebView;
    protected ProgressBar mProgressBar;
    protected TextView mTvTitle;
    protected TextView mTvTitleRight;

    @Override
    protected int getLayoutId() {
        // The view tree is built in code by onCreateView below, so no layout resource is given.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The title bar is 44dp high; on a screen of density 3 that is 132px.
        root.addView(createTitleBar(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 44)));
        // The horizontal style makes the bar determinate, and a max of 100 matches the 0 to 100
        // progress that WebChromeClient reports.
        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        root.addView(mProgressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 2)));
        mWebView = new WebView(getContext());
        // A height of 0 with weight 1 gives the WebView whatever height is left below the 44dp bar
        // and the 2dp progress line.
        root.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /**
     * Runs inside onCreateView, so mTvTitle and mTvTitleRight exist before initViews writes texts
     * into them.
     */
    private View createTitleBar() {
        RelativeLayout bar = new RelativeLayout(getContext());
        int padding = DensityUtils.dip2px(getContext(), 12);
        ImageView back = new ImageView(getContext());
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // SRC_IN keeps only the icon's shape and paints it in the bar's text colour.
        back.setColorFilter(Color.parseColor("#222222"), PorterDuff.Mode.SRC_IN);
        back.setPadding(padding, 0, padding, 0);
        // The back arrow calls onBackPressed, so a tap leaves the page history before it closes
        // the screen.
        back.setOnClickListener(v -> onBackPressed());
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(back, backParams);

        mTvTitle = new TextView(getContext());
        mTvTitle.setTextColor(Color.parseColor("#222222"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine();
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(mTvTitle, titleParams);

        mTvTitleRight = new TextView(getContext());
        mTvTitleRight.setTextColor(Color.parseColor("#222222"));
        mTvTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitleRight.setGravity(Gravity.CENTER);
        mTvTitleRight.setPadding(padding, 0, padding, 0);
        mTvTitleRight.setOnClickListener(v -> onRightClick());
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(mTvTitleRight, rightParams);
        return bar;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Without arguments all three values are null: the titles stay empty and no page is
        // loaded.
        Bundle arguments = getArguments();
        String url = arguments == null ? null : arguments.getString("key_url");
        String title = arguments == null ? null : arguments.getString("key_title");
        String titleRight = arguments == null ? null : arguments.getString("key_title_right");
        mTvTitle.setText(title);
        mTvTitleRight.setText(titleRight);
        // An empty or null right title leaves that view invisible, and an invisible view takes no
        // taps, so onRightClick cannot fire.
        mTvTitleRight.setVisibility(TextUtils.isEmpty(titleRight) ? View.INVISIBLE : View.VISIBLE);
        // The settings, script object and clients must be in place before loadUrl so that they
        // already apply to the first page.
        initWebView();
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // A wide viewport with overview mode lays pages out at their own viewport width and zooms
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Lets an https page load some http resources instead of blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // This replaces the whole default user agent, so pages see only this string.
        settings.setUserAgentString("TIANXI_ANDROID_APP");
        Object jsObject = getJavaScriptObject();
        if (jsObject != null) {
            // A non-null object is reachable from page scripts as window.android; with the default
            // null no bridge is added.
            mWebView.addJavascriptInterface(jsObject, "android");
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                // The bar hides once a page reports 100 and shows again when the next load reports
                // less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // False lets the WebView load http and https pages itself.
                    return false;
                }
                // Non-web schemes (e.g. payment apps) are handed to the system
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                } catch (Exception e) {
                    if (url.startsWith("alipays")) {
                        ToastUtils.showShortToast("请安装支付宝！");
                    }
                }
                // True for every non-web scheme, so the WebView never tries to load it, whether or
                // not an app opened.
                return true;
            }
        });
    }

    /**
     * Subclasses return an object whose annotated methods page scripts may call; it is read once,
     * in initWebView.
     */
    protected Object getJavaScriptObject() {
        return null;
    }

    /**
     * Empty by default; it runs on a tap of the right title, which is visible only when
     * key_title_right is non-empty.
     */
    protected void onRightClick() {
    }

    /**
     * Goes back in the page history, or closes the hosting screen on the first page.
     */
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (mBaseActivity != null) {
            mBaseActivity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // mWebView is not cleared here, so it still refers to the destroyed view until
            // onCreateView makes a new one.
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}
