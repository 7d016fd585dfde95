/*
 * Static helpers for network state. One asks the system connectivity service, obtained through the
 * application instance, whether an active network exists and is available. The other offers the
 * system settings screen in a dialog, or shows a short toast when no activity can handle that
 * screen. The private constructor keeps the class from being instantiated.
 */
package com.welberex.zhunong.network.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.utils.ToastUtils;

public class NetUtils {

    private NetUtils() {
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager)
                MyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as no network.
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // No active network (null info) also counts as unavailable.
        return info != null && info.isAvailable();
    }

    /**
     * 显示网络设置对话框
     */
    public static void showSettingDialog(final Context context) {
        final Intent netSettingIntent = new Intent(Settings.ACTION_SETTINGS);
        // resolveActivity returns null when no installed activity handles the settings action, so
        // starting the intent would fail; the toast is shown instead.
        if (netSettingIntent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showShortToast("网络连接不可用");
        } else {
            // Because the dialog is not cancelable, back and outside touches do nothing; only the
            // buttons close it, and the cancel button has no listener, so it just closes.
            new AlertDialog.Builder(context)
                    .setTitle("网络设置提示")
                    .setCancelable(false)
                    .setMessage("网络连接不可用，是否进行设置？")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(netSettingIntent);
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }
}
