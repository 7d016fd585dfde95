/*
 * Declares success with a string result, failure with a message, and cancellation callbacks.
 */
package com.welberex.zhunong.network.callback;

/**
 * 功能：Http返回数据回调接口
 */
public interface HttpCallback {
    void onSuccess(String result);

    void onFailure(String errorMessage);

    void onCancel();
}
