/*
 * Declares a progress callback with a percent plus current and total counts.
 */
package com.welberex.zhunong.network.callback;

/**
 * 文件下载进度回调接口
 */
public interface DownloadProgressCallback {
    void onProgress(int percent, long current, long total);
}
