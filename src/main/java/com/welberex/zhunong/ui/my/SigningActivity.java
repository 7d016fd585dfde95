/*
 * Shows a page in a WebView and lets the user sign it. The signature button opens SigningDialog,
 * which returns the drawn signature through onSetBitmap. That callback takes a bitmap of llLayout
 * and merges the signature onto it. It writes the merged image as a JPEG and uploads it. On
 * success the returned URL is handed to the caller through setResult under "imageUrl" and the
 * screen closes. Callers open it with startForResult and check RESULT_OK.
 */
package com.welberex.zhunong.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.dialog.SigningDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.FileCacheUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.ViewImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SigningActivity extends BaseActivity implements SigningDialog.OnSetBitmapListener {

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.wv_url)
    WebView mWebView;
    /**
     * Page loaded into the WebView at the end of initViews.
     */
    private String mUrl = "https://api.example/webView.api.php?act=v2_novice_guide&id=30";
    /**
     * Built once in initViews and reused for every signature tap. Its getFailure is called
     * whenever saving or uploading fails.
     */
    private SigningDialog build;
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Minimum gap in milliseconds between accepted signature taps, measured against lastTime.
     */
    private static final long DELAYED_TIME = 1000;

    /**
     * The caller receives RESULT_OK with an "imageUrl" extra only after a successful upload.
     */
    public static void startForResult(BaseActivity context, int requestCode){
        Intent intent = new Intent(context,SigningActivity.class);
        context.startActivityForResult(intent,requestCode);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_signing;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setStatusBarFont(true);
        // Moves the title bar down by the status bar height so it sits below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(this);
        rlTitle.setLayoutParams(layoutParams);
        // Wide viewport plus overview mode make the page fit the screen width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);//设置WebView支持JavaScript
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= 21) {
            //SDK 5.0以上存在混合模式，此处https下的页面只可加载http的图片等资源，不加载http脚本，需要在webview加载https页面之前这一行代码
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setUserAgentString("DEMO_ANDROID_APP");
        mWebView.loadUrl(mUrl);
        // The loading dialog cannot be cancelled by touch or back, so it stays up until a save or
        // upload path dismisses it.
        mLoadingDialog = new LoadingDialog.Builder()
                .setTag(this)
                .setText("正在加载...")
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .build();
        build = new SigningDialog.Builder().setOnSetBitmapListener(this).build();
    }


    @OnClick({R.id.ll_title_left, R.id.tv_signature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_signature:
                // Debounce: with lastTime 0 the first tap passes. A second tap 400 ms later is
                // ignored because 400 is not above 1000.
                if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();
                    build.showDialog(this);
                }
                break;
        }
    }

    /**
     * Uploads the saved file as "service_image". Both callbacks dismiss the loader. The mBitmap
     * parameter is the signature from the dialog, and bitmap1 is the merged image.
     */
    private void getPostUrl(File file, Bitmap bitmap, Bitmap mBitmap, Bitmap bitmap1) {
        HttpManager.builder()
                .url("/data.api.php")
                .param("act", "uploadServiceProvider")
                .file("service_image", file)
                .onSuccess(result -> {
                    mLoadingDialog.dismiss();

                    // The uploaded image's URL from the response becomes the result extra read by
                    // the caller.
                    final String imageUrl = result.getString("url");
                    Intent intent = new Intent();
                    intent.putExtra("imageUrl", imageUrl);
                    setResult(RESULT_OK, intent);
                    finish();
                    bitmap.recycle();
                    mBitmap.recycle();
                    bitmap1.recycle();
                })
                .onFailure((code, message) -> {
                    build.getFailure();
                    mLoadingDialog.dismiss();
                    ToastUtils.showShortToast(message);
                    bitmap.recycle();
                    bitmap1.recycle();
                })
                .post();
    }

    /**
     * Writes the bitmap at JPEG quality 100 to qy.jpg in the sign cache directory, replacing any
     * earlier file there. On IOException it closes the stream and returns null, which onSetBitmap
     * treats as failure.
     */
    public File saveBitmapFile(Bitmap bitmap) {
        File file1 = FileCacheUtils.getSignFilePath(this);
        File file = new File(file1, "qy.jpg");//将要保存图片的路径
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        return file;
    }

    @Override
    public void onSetBitmap(Bitmap mBitmap) {
        File file;
        // Order matters: the loader shows first, then the layout is captured, merged with the
        // signature, saved, and only a saved file is uploaded.
        mLoadingDialog.showDialog(this);
        Bitmap bitmap = ViewImageUtils.getLinearLayoutBitmap(llLayout);
        Bitmap bitmap1 = ViewImageUtils.mergeBitmap(bitmap, mBitmap);
        file = saveBitmapFile(bitmap1);
        if (file != null) {
            getPostUrl(file, bitmap, mBitmap, bitmap1);
        } else {
            mLoadingDialog.dismiss();
            build.getFailure();
            ToastUtils.showShortToast("签约失败");
        }
    }

    /**
     * Time of the last accepted signature tap. It starts at 0, so the first tap always passes.
     */
    private long lastTime;
}
