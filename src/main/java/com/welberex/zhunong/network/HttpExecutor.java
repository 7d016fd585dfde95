package com.welberex.zhunong.network;

import com.welberex.zhunong.network.callback.HttpCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Transport used by the network layer. In HttpExecutorOkHttpImpl a timeout of zero or less keeps
 * the shared 30-second client, and any other value is in milliseconds. Only a non-empty tag can
 * later be matched by cancel(tag). Files go out only when fileKeys and files are both non-empty,
 * and they are paired by index. postSync returns "" on failure.
 */
public interface HttpExecutor {

    /**
     * Http GET请求
     *
     * @param url      链接
     * @param headers  请求头
     * @param params   请求参数
     * @param timeout  超时时间
     * @param tag      请求tag
     * @param callback 回调
     */
    void get(String url, Map<String, String> headers, Map<String, String> params, long timeout, String tag, HttpCallback callback);

    /**
     * Http POST请求
     *
     * @param url      url请求路径
     * @param headers  请求头
     * @param timeout  超时时间
     * @param params   post请求的参数
     * @param fileKeys 文件上传需要该参数，各文件对应键
     * @param files    文件上传需要该参数，各个文件
     * @param tag      请求tag
     * @param callback 回调
     */
    void post(final String url, Map<String, String> headers, final Map<String, String> params, List<String> fileKeys, List<File> files, long timeout, String tag, HttpCallback callback);

    /**
     * Http POST请求(同步执行)
     *
     * @param url      url请求路径
     * @param headers  请求头
     * @param timeout  超时时间
     * @param params   post请求的参数
     * @param fileKeys 文件上传需要该参数，各文件对应键
     * @param files    文件上传需要该参数，各个文件
     * @param tag      请求tag
     */
    String postSync(final String url, Map<String, String> headers, final Map<String, String> params, List<String> fileKeys, List<File> files, long timeout, String tag);

    /**
     * file文件下载
     *
     * @param url      依赖链接url
     * @param saveDir  文件存储目录
     * @param listener 下载监听
     */
    void download(String url, String saveDir, DownloadListener listener);

    /**
     * file文件下载（同步请求）
     *
     * @param url     依赖链接url
     * @param saveDir 文件存储目录
     * @return 下载结果
     */
    boolean downloadSync(String url, String saveDir);

    /**
     * 取消请求
     *
     * @param tag 取消的请求tag
     */
    void cancel(String tag);

}
