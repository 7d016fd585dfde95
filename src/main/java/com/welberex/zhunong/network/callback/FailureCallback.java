/*
 * Declares one failure callback taking an HTTP status code and an error message.
 */
package com.welberex.zhunong.network.callback;

/**
 * @description: Http请求失败回调接口
 */
public interface FailureCallback {
    void onFailure(int statusCode, String errorMessage);
}
