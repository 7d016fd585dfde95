/*
 * Declares one callback receiving a JSONObject result; the callback may throw JSONException to its
 * caller.
 */
package com.welberex.zhunong.network.callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: Http请求服务器正确的返回数据回调
 */
public interface SuccessResultCallBack {
    void onSuccess(JSONObject result) throws JSONException;
}
