/*
 * Shows a web page's JavaScript alert in an in-app AlertDialog attached to the given activity, and
 * uses WebView's default alert handling once that activity is finishing.
 */
package com.welberex.zhunong.ui.storemanagement;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

/**
 * 网页的 alert 用应用内的对话框显示
 */
public class PaxWebChromeClient extends WebChromeClient {

    private final Activity mActivity;

    public PaxWebChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Avoids opening a dialog on a finishing activity and leaves the alert to the superclass.
        if (mActivity.isFinishing()) {
            return super.onJsAlert(view, url, message, result);
        }
        // The page waits until the JsResult is settled: the button confirms it, and cancelling the
        // dialog cancels it.
        new AlertDialog.Builder(mActivity)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> result.confirm())
                .setOnCancelListener(dialog -> result.cancel())
                .show();
        // Returning true tells WebView that the alert is handled here.
        return true;
    }
}
