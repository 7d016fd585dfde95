package com.welberex.zhunong.network;

/**
 * In HttpExecutorOkHttpImpl all three run on OkHttp's background callback thread, not the main
 * thread.
 */
public interface DownloadListener {

    /**
     * 下载失败
     *
     * @param reason 失败原因
     */
    void onDownloadFailure(String reason);

    /**
     * 下载成功
     *
     * @param path 下载所得文件的path
     */
    void onDownloadSuccess(String path);

    /**
     * 下载进度（每下载1%回调一次）
     *
     * @param percent         下载的百分比
     * @param downloadedBytes 已经下载了多少byte的信息
     * @param totalBytes      总大小
     */
    void onDownloadProgress(int percent, long downloadedBytes, long totalBytes);
}
