/*
 * Shows one article page in a WebView under a custom title bar that sits below the status bar. A
 * share button appears only when the page supplies share data. After each page finishes, the page
 * title replaces the title text and the page's headCall() script runs; its result goes to
 * initShare, which stores the share fields and shows or hides the share icon. A main-frame load
 * error swaps the loading views for an error layout whose retry button calls reload(). The share
 * dialog uses the stored share address as a gate, then reloads the page or copies its address.
 */
package com.welberex.zhunong.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.dialog.ShareWebDialog;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.storemanagement.PaxWebChromeClient;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleWebActivity extends BaseActivity {
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_layout)
    FrameLayout titlelyout;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.layout_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.layout_error)
    ViewStub mErrorViewStub;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    View mErrorLayout;
     /**
      * Address taken from the launch intent. The share dialog copies this value, not the share
      * address.
      */
     String url;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;


    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ArticleWebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_article;
    }
    private String sharePic;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        url= getIntent().getStringExtra(KEY_URL);
        String title = getIntent().getStringExtra(KEY_TITLE);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        int statusBarHeight = ScreenUtils.getStatusBarSize(this);

        // The title bar is 42dp tall plus the status bar height. For example, if dp2px gives 84 px
        // and the status bar is 48 px, the bar is 132 px tall, and its 48 px top padding keeps the
        // content below the status bar.
        int titleBarHeight = ScreenUtils.dp2px(this, 42) + statusBarHeight;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, titleBarHeight);

        titlelyout.setLayoutParams(layoutParams);
        titlelyout.setPadding(0, statusBarHeight, 0, 0);

        // An empty or missing title keeps the layout's default text; the page title may still
        // replace it in onPageFinished.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        PaxWebChromeClient mWebChromeClient = new PaxWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
            }
        };

        webView.setWebChromeClient(mWebChromeClient);

        // Replaces the whole default user agent, so pages see only this value.
        webView.getSettings().setUserAgentString("TIANXI_ANDROID_APP");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pages without a title leave the current text as it is.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    mTvTitle.setText(view.getTitle());
                }
                mLoadingLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);

                // The callback receives the script result as a JSON-encoded string, and initShare
                // expects that string to be a JSON object.
                webView.evaluateJavascript("javascript:headCall()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                       initShare(s);
                    }
                });
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts or frames are ignored, so one broken asset does not
                // cover a page that did load.
                if (!request.isForMainFrame()) {
                    return;
                }
                mLoadingLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                // A ViewStub can be inflated only once. It is inflated on the first error, and the
                // kept view is simply shown again on later errors.
                if (mErrorLayout == null) {
                    mErrorLayout = mErrorViewStub.inflate();
                    mErrorLayout.findViewById(R.id.tv_retry).setOnClickListener(v -> reload());
                } else {
                    mErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.loadUrl(url);

    }

    @OnClick(R.id.iv_title_left)
    void onLeftClicked() {
        finish();
    }

    @OnClick(R.id.iv_title_right)
    void onRightClicked() {
        showShareDialog();
    }
    /**
     * Hides the error layout, resets progress to 0 and shows the loading views before reloading.
     * onPageFinished or onReceivedError hides them again.
     */
    protected void reload() {
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(View.GONE);
        }
        mLoadingLayout.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.VISIBLE);

        webView.reload();
    }
    /**
     * All four keys must be present, because getString throws JSONException for a missing key and
     * the parser throws for input that is not a JSON object; the catch then hides the share icon.
     * With all keys present, an empty returnUrl hides the icon and any other value shows it.
     */
    void initShare(String s) {
        try {
            JSONObject jsonObject= null;
            jsonObject = new JSONObject(s);
            shareTitle = jsonObject.getString("title");
            shareContent = jsonObject.getString("content");
            shareUrl = jsonObject.getString("returnUrl");
            sharePic = jsonObject.getString("pic");
            if (TextUtils.isEmpty(shareUrl)){
                ivTitleRight.setVisibility(View.INVISIBLE);
            }else {
                ivTitleRight.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ivTitleRight.setVisibility(View.INVISIBLE);
        }

    }
    private void showShare(String shareTitle) {
    }
    /**
     * Opens the dialog on every tap. The share address is checked only when an item is clicked.
     */
    void showShareDialog(){

        ShareWebDialog shareDialog = new ShareWebDialog();
        shareDialog.setCallback(new ShareWebDialog.Callback() {
            @Override
            public void onItemClicked(int position) {
                // Without a share address, every item only shows a toast and does nothing else.
                if (TextUtils.isEmpty(shareUrl)){
                    ToastUtils.showShortToast("没有分享信息");
                    return;
                }
                // Only position 5 (reload the page) and position 6 (copy the launch address) act;
                // any other position does nothing.
                switch (position) {
                    case 5:
                        webView.reload();
                        break;
                    case 6:
                        ClipboardUtils.copyToClipboard(ArticleWebActivity.this,url);
                        break;
                }
            }
        });
        shareDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }
}
