/*
 * Declares one callback that receives the file path of a successful download.
 */
package com.welberex.zhunong.network.callback;

/**
 * 文件下载成功回调接口
 */
public interface DownloadSuccessCallback {
    void onDownloadSuccess(String filePath);
}
