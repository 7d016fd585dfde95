/*
 * Shared web screen that sets up a WebView with script, DOM storage and a fixed user agent. It
 * shows a loading layout and a progress bar until the page finishes, and a retry layout on
 * main-page load errors. initViews runs initTitle and then initWebView, which loads mUrl, so
 * subclasses must set the address before then. Subclasses can expose an object to page scripts
 * through getJavaScriptObject and can react to page titles through onReceiveTitle. Web-scheme
 * links load in place, other schemes go to the system as view intents, and back steps through the
 * page history first.
 */
package com.welberex.zhunong.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.storemanagement.PaxWebChromeClient;
import com.welberex.zhunong.utils.ToastUtils;

/**
 *
 * 公用的网页加载type
 */
public class BaseLoadingWebActivity extends BaseTitleActivity {

    protected static final String KEY_TITLE = "title";
    protected static final String KEY_URL = "url";
    protected static final String KEY_ORDER = "order";
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.layout_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.layout_error)
    ViewStub mErrorViewStub;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Set true when the first page finishes and never reset; subclasses use it to know a page has
     * loaded.
     */
    boolean mIsLoadFinish = false;
    View mErrorLayout;
    String mTitle;
    String mUrl;
    String orderId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initTitle();
        initWebView();
    }

    protected void initTitle() {

    }

    protected void initWebView() {
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, lets a secure page load some insecure content, such as images,
            // instead of blocking all of it.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Object jsObject = getJavaScriptObject();
        if (jsObject != null) {
            // Pages reach the object as window.android. Nothing is added when the subclass returns
            // null.
            mWebView.addJavascriptInterface(jsObject, "android");
        }
        PaxWebChromeClient webChromeClient = new PaxWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Guards against the bound views having been cleared, for example by unbind.
                if (mProgressBar!=null) {
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Forwards every received page title to the subclass hook.
                onReceiveTitle(view, title);
            }
        };


        mWebView.setWebChromeClient(webChromeClient);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("whtt", "url=" + url);
                // Returning false lets the WebView load http and https links itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Non-web schemes (e.g. payment apps) are handed to the system
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // With the BROWSABLE category and the component and selector cleared, the
                    // intent can only reach activities that accept links from a browser.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    if (url.startsWith("alipays")) {
                        ToastUtils.showShortToast("请安装支付宝！");
                    }
                }
                // Always true for non-web schemes, so the WebView never tries to load them as
                // pages.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mIsLoadFinish = true;
                if (mLoadingLayout!=null) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
                if (mProgressBar!=null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document shows the error layout.
                if (request.isForMainFrame()) {
                    mLoadingLayout.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    // Inflates the stub only once, because a ViewStub cannot be inflated twice.
                    if (mErrorLayout == null) {
                        mErrorLayout = mErrorViewStub.inflate();
                        mErrorLayout.findViewById(R.id.tv_retry).setOnClickListener(v -> reload());
                    } else {
                        mErrorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based overload above reports errors, so this older one
                // returns early to avoid handling the same error twice. Below 23, this overload
                // handles every error, with no main-frame check.
                if (Build.VERSION.SDK_INT >= 23) {
                    return;
                }
                mLoadingLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                if (mErrorLayout == null) {
                    mErrorLayout = mErrorViewStub.inflate();
                    mErrorLayout.findViewById(R.id.tv_retry).setOnClickListener(v -> reload());
                } else {
                    mErrorLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        // Set after the clients but before loadUrl, so the first request already carries this
        // agent.
        mWebView.getSettings().setUserAgentString("TIANXI_ANDROID_APP");
        mWebView.loadUrl(mUrl);
    }

    /**
     * Shows the loading state again and reloads the current page. The page callbacks hide the
     * loading views when the load finishes or fails.
     */
    protected void reload() {
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(View.GONE);
        }
        mLoadingLayout.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.VISIBLE);
        mWebView.reload();
    }


    protected void onReceiveTitle(WebView view, String title) {
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history before leaving the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The default null means no script bridge; subclasses override this to expose methods.
     */
    protected Object getJavaScriptObject() {
        return null;
    }
}
