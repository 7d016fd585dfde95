/*
 * Declares one callback that receives the error message of a failed download.
 */
package com.welberex.zhunong.network.callback;

/**
 * 文件下载失败回调接口
 */
public interface DownloadFailureCallback {
    void onDownloadFailure(String errorMessage);
}
