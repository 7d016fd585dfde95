/*
 * Shows a rules page in a WebView whose address is not passed in but fetched from the server. On
 * first creation the page URL is requested, and once it arrives the WebView is configured and
 * loaded. On later returns to the screen, a logged-in user triggers a fresh request whose URL is
 * loaded into the already configured WebView. Link taps are intercepted and turned into app
 * navigation. Loading and error overlays are switched by the WebView callbacks, and a retry button
 * resets them and reloads.
 */
package com.welberex.zhunong.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.welberex.zhunong.bean.TaskRuleVideoBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.storemanagement.PaxWebChromeClient;
import com.welberex.zhunong.ui.tasks.NewTaskCenterActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

public class FlNormalWebActivitys extends BaseTitleActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.layout_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.layout_error)
    ViewStub mErrorViewStub;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    private String mUrl;
    /**
     * Inflated error view, null until the first main-frame load error; it is kept because a
     * ViewStub can be inflated only once.
     */
    View mErrorLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, FlNormalWebActivitys.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("规则介绍");
        // Passing true makes the response handler run initWebView, which sets up the WebView
        // before its first load.
        taskRuleVideo(true);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetch only for a logged-in user, for example after coming back from the login screen
        // that a link opened; the request sends the current uid, so the returned URL can differ.
        if (SharedPreferencesUtils.isLogin()) {
            taskRuleVideo(false);
        }
    }

    /**
     * @param isForResultLoad 是,请求成功后初始化WebView并加载,否,直接加载新地址
     */
    private void taskRuleVideo(boolean isForResultLoad) {
        HttpManager.builder().url("/publishtext.api.php").dataDeviceKeyParam("act", "task_rule_video ")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    TaskRuleVideoBean bean = HttpManager.getGson().fromJson(String.valueOf(object), TaskRuleVideoBean.class);
                    mUrl = bean.getData().getUrl();
                    // mUrl is shared with initWebView; the true path configures the WebView and
                    // loads it, while the false path assumes that setup has already happened.
                    if (isForResultLoad) {
                        initWebView();
                    } else {
                        mWebView.loadUrl(mUrl);
                    }
                }).post();
    }

    protected void initWebView() {
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // 设置开启js支持
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Hook for subclasses; it returns null here, so no object is exposed to page script unless
        // an override returns one.
        Object jsObject = getJavaScriptObject();
        if (jsObject != null) {
            // Page JavaScript reaches the object under the name android.
            mWebView.addJavascriptInterface(jsObject, "android");
        }
        PaxWebChromeClient webChromeClient = new PaxWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Forwards each page title to the overridable onReceiveTitle hook, which does
                // nothing here.
                onReceiveTitle(view, title);
            }

        };
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never follows a link itself. Login
                // links open the login screen, fljb links close this screen, jrjl links open the
                // task center and then close, and any other URL is ignored.
                if (url.contains("login")) {
                    LoginActivity.start(FlNormalWebActivitys.this);
                    return true;
                } else if (url.contains("fljb")) {
                    finish();
                    return true;
                } else if (url.contains("jrjl")) {
                    NewTaskCenterActivity.start(FlNormalWebActivitys.this, false);
                    finish();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error view; failed subresources such as images
                // leave the page as it is.
                if (request.isForMainFrame()) {
                    mLoadingLayout.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    // The first error inflates the stub and wires its retry button to reload;
                    // later errors just show the existing view again.
                    if (mErrorLayout == null) {
                        mErrorLayout = mErrorViewStub.inflate();
                        mErrorLayout.findViewById(R.id.tv_retry)
                                .setOnClickListener((v) -> {
                                    reload();
                                });
                    } else {
                        mErrorLayout.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This overload handles devices before API 23; newer devices go through the
                // request-based overload above, so returning here keeps one error from being
                // handled twice.
                if (Build.VERSION.SDK_INT >= 23)
                    return;
                mLoadingLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                if (mErrorLayout == null) {
                    mErrorLayout = mErrorViewStub.inflate();
                    mErrorLayout.findViewById(R.id.tv_retry)
                            .setOnClickListener((v) -> {
                                reload();
                            });
                } else {
                    mErrorLayout.setVisibility(View.VISIBLE);
                }
            }

        });
        // Replaces the whole user agent string, so the server sees only this fixed value.
        mWebView.getSettings().setUserAgentString("TIANXI_ANDROID_APP");
        mWebView.loadUrl(mUrl);
    }

    /**
     * Restores the loading state before reloading: hides the error view, shows the loading layout,
     * and resets the progress bar to 0. onProgressChanged then advances the bar and onPageFinished
     * hides it again.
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

    protected Object getJavaScriptObject() {
        return null;
    }

    /**
     * Empty hook called with each received page title; subclasses may override it to show the
     * title.
     */
    protected void onReceiveTitle(WebView view, String title) {
    }
}
