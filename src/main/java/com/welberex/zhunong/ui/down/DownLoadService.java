/*
 * Holds the apk download directory and starts the system package installer for a downloaded file.
 */
package com.welberex.zhunong.ui.down;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装包的下载位置与安装
 */
public final class DownLoadService {

    /**
     * 安装包所在目录，相对外部存储根目录
     */
    public static final String DOWNLOADPATH = "/download/";

    private DownLoadService() {
    }

    /**
     * 打开系统安装界面安装 apk
     */
    public static void openFile(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context may not be an activity, as with the context
        // handed to the completion receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
