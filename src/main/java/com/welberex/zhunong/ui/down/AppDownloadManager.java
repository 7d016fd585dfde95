/*
 * Downloads an apk through the system DownloadManager and reports progress and completion back to
 * the caller. downloadApk enqueues the request and remembers its id and target file. It then
 * registers a content observer on the downloads provider and a completion broadcast receiver, and
 * both look the download up by that id. Each provider change runs updateProgress, which reads the
 * byte counts and calls the OnUpdateListener on the main thread. The completion broadcast
 * refreshes progress once more and opens the installer only when the stored status is successful;
 * unregisterReceiver undoes both registrations and does nothing when they are not registered.
 */
package com.welberex.zhunong.ui.down;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.welberex.zhunong.R;

import java.io.File;

/**
 * 用系统 DownloadManager 下载新版本安装包：进度回调给 OnUpdateListener，下载完成后打开安装界面
 */
public class AppDownloadManager {

    private final Activity mActivity;
    private final DownloadManager mDownloadManager;
    private OnUpdateListener mUpdateListener;
    /**
     * -1 means nothing has been enqueued yet; updateProgress returns early while it holds that
     * value.
     */
    private long mDownloadId = -1;
    private File mApkFile;
    private boolean mRegistered;

    /**
     * The handler on the main looper makes onChange, and so the listener callback, run on the main
     * thread.
     */
    private final ContentObserver mProgressObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            updateProgress();
        }
    };

    private final BroadcastReceiver mCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The completion broadcast can carry the id of any download of this app, so ids other
            // than the one enqueued here are ignored.
            if (id == mDownloadId) {
                updateProgress();
                // The completion broadcast also arrives for failed downloads, so the status is
                // checked before the install screen is opened.
                if (isDownloadSuccessful()) {
                    DownLoadService.openFile(mApkFile, context);
                }
            }
        }
    };

    public AppDownloadManager(Activity activity) {
        mActivity = activity;
        mDownloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void setUpdateListener(OnUpdateListener listener) {
        mUpdateListener = listener;
    }

    /**
     * 下载到 DOWNLOADPATH 下以 versionName 命名的 apk，已有的同名文件先删除
     */
    public void downloadApk(String url, long versionCode, String versionName) {
        String apkName = mActivity.getString(R.string.apk_name, versionName);
        // Example: with external storage root /storage/emulated/0 the target becomes
        // /storage/emulated/0/download/ followed by apkName; an existing file of that name is
        // removed before the new download writes there.
        mApkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + DownLoadService.DOWNLOADPATH + apkName);
        if (mApkFile.exists()) {
            mApkFile.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(mActivity.getString(R.string.app_name));
        request.setDescription(versionName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(mApkFile));
        mDownloadId = mDownloadManager.enqueue(request);
        // Registration happens only after enqueue, so mDownloadId is already set when the first
        // callback runs; mRegistered records it for unregisterReceiver.
        mActivity.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mProgressObserver);
        mActivity.registerReceiver(mCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        mRegistered = true;
    }

    private void updateProgress() {
        if (mUpdateListener == null || mDownloadId == -1) {
            return;
        }
        try (Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mDownloadId))) {
            if (cursor != null && cursor.moveToFirst()) {
                // The total is -1 while the size is still unknown, so the listener can receive
                // (current, -1); later a call such as (512000, 2048000) means a quarter is done.
                long current = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                mUpdateListener.update(current, total);
            }
        }
    }

    private boolean isDownloadSuccessful() {
        try (Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mDownloadId))) {
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        }
    }

    public void unregisterReceiver() {
        // The flag keeps a second call, or a call before downloadApk, from unregistering a
        // receiver that is not registered, which would throw.
        if (mRegistered) {
            mActivity.getContentResolver().unregisterContentObserver(mProgressObserver);
            mActivity.unregisterReceiver(mCompleteReceiver);
            mRegistered = false;
        }
    }

    public interface OnUpdateListener {
        void update(long currentLength, long totalLength);
    }
}
