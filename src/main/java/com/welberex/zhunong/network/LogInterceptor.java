/*
 * An OkHttp interceptor that logs each request URL, passes the request on unchanged, and logs the
 * response body unless the URL string ends with one of the listed media or archive suffixes.
 */
package com.welberex.zhunong.network;

import com.welberex.zhunong.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用于打印请求日志，方便调试接口
 */
@SuppressWarnings("all")
public class LogInterceptor implements Interceptor {
    private static final String TAG = "chqi";

    @Override
    public Response intercept(Chain chain) throws IOException {
        //打印请求的URL
        Request request = chain.request();
        String requestUrl = request.url().toString();
        LogUtils.log(requestUrl);

        //返回请求结果
        Response response = chain.proceed(request);

        //打印请求的结果字串
        if (!requestUrl.endsWith("zip") && !requestUrl.endsWith("jpg") && !requestUrl.endsWith("png")
                && !requestUrl.endsWith("mp4") && !requestUrl.endsWith("flv") && !requestUrl.endsWith("svga")
                ) {
            //最大返回数据设置为1MB
            String responseString = response.peekBody(1024*1024).string();
            // peekBody copies at most 1 MB without consuming the body, so the caller can still
            // read the full response.
            LogUtils.showLog(responseString);
        }

        return response;
    }
}
