/*
 * Shows the page whose address is passed to start in a WebView, with a progress bar that follows
 * page loading, and builds invitation posters on request. start stores the address under the "url"
 * extra, initData copies it into url, and initWebView loads whatever url holds, so initData must
 * have run before initViews. The title's right icon reloads the page, and the back key steps
 * through WebView history before leaving. Tapping the invite image posts a request whose QR code
 * list is turned into posters in info and shown in the single CreatePostersDialog.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.CreatePostersBean;
import com.welberex.zhunong.bean.GetQrcodeListBean;
import com.welberex.zhunong.dialog.CreatePostersDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitesFriendsActivity extends BaseTitleActivity {
    /**
     * Empty until initData copies the "url" extra into it; initWebView loads this value.
     */
    private String url = "";

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private CreatePostersDialog createPostersDialog;
    /**
     * Posters from the latest QR code response, shared between getQrcodeList and the dialog; it is
     * cleared at the start of each request.
     */
    private List<CreatePostersBean> info;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, InvitesFriendsActivity.class);
        // The key "url" must match the one read back in initData.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // arguments is used without a null check, and if the extra is absent getString returns
        // null, which replaces the empty default.
        url = arguments.getString("url");
    }

    @OnClick({R.id.invite_friends_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_friends_iv:
                getQrcodeList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews(Bundle arguments) {
        super.initViews(arguments);
        mTvTitle.setText("邀请好友");
        mIvTitleRight.setImageResource(R.drawable.reset);
        mIvTitleRight.setVisibility(View.VISIBLE);
        info = new ArrayList<>();
        // Created once here and reused for every poster request.
        createPostersDialog = new CreatePostersDialog(this);
        initVariables();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The bar is reset to 0 and made visible before reloading, because the chrome client only
        // hides it when progress reaches 100.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        mWebView.reload();
    }

    protected void initVariables() {
        initWebView();
    }

    protected void initWebView() {
        WebClient myWebChromeClient = new WebClient();
        WebClientBase mWebViewClient = new WebClientBase();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);//不允许js自动打开新的窗口
        // The check is strictly greater than 21, so API 21 itself keeps the WebView's default
        // mixed content handling.
        if (Build.VERSION.SDK_INT > 21)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Every load, including reloads from the title icon, goes to the network instead of the
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.loadUrl(url);
        // This anonymous chrome client is the one the WebView uses, and it is what moves the
        // progress bar.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Once the bar is hidden at 100 it stays hidden until onRightClick shows it again.
                if (newProgress == 100) progressBar.setVisibility(View.GONE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    class WebClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mWebView.getSettings().setBlockNetworkImage(false);
            super.onProgressChanged(view, newProgress);
        }
    }

    class WebClientBase extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Network images are allowed once the page has finished. The WebView is then measured
            // with UNSPECIFIED specs so it reports the full size its content wants, not a size
            // limited by its parent.
            mWebView.getSettings().setBlockNetworkImage(false);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mWebView.measure(w, h);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The failing page is replaced with a fixed inline HTML message, with no base URL and
            // no history URL.
            mWebView.loadDataWithBaseURL(null, "<html><body><h2>找不到网页</h2></body></html>", "text/html", "UTF-8", null);
        }
    }

    /**
     * Back first walks WebView history, and only when there is no earlier page does the default
     * handling run and close the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下返回键且WebView可以回退时，WebView执行回退操作
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // After this the WebView must not be touched; none of the shown callbacks do so once the
        // activity is destroyed.
        mWebView.destroy();
        super.onDestroy();
    }

    private void getQrcodeList() {
        // Cleared before each request so repeated taps don't stack new posters on top of the
        // previous ones.
        info.clear();
        HttpManager.builder()
                .loader(this)
                .url("/yo/buildqrcode.php")
                .dataDeviceKeyParam("act", "getQrcodeList")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // The response is turned into a string and parsed. getData and getList are
                    // used without null checks.
                    GetQrcodeListBean getQrcodeListBean = HttpManager.getGson().fromJson(String.valueOf(object), GetQrcodeListBean.class);
                    // Each list entry becomes one poster, using its pic and its qrcode path
                    // appended to a fixed host. The nick name, head image and phone come from the
                    // shared data block, so three entries give three posters with the same
                    // profile.
                    for (int i = 0; i < getQrcodeListBean.getData().getList().size(); i++) {
                        info.add(new CreatePostersBean(getQrcodeListBean.getData().getList().get(i).getPic(),
                                "https://api.host.example/" + getQrcodeListBean.getData().getList().get(i).getQrcode(),
                                getQrcodeListBean.getData().getNick_name(), getQrcodeListBean.getData().getHead_image(), getQrcodeListBean.getData().getPhone())
                        );
                    }
                    // The dialog is shown first and then given the freshly built list.
                    createPostersDialog.show();
                    createPostersDialog.refreshData(info);
                })
                .post();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }
}
