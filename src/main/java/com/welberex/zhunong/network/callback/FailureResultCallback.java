/*
 * Declares a failure callback carrying a JSON result, an error code and a message.
 */
package com.welberex.zhunong.network.callback;

import org.json.JSONObject;

/**
 * @description: Http请求服务器返回的错误结果回调
 */
public interface FailureResultCallback {
    void onFailure(JSONObject result, int errorCode, String errorMessage);
}
