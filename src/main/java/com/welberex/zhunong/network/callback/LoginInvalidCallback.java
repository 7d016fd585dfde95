/*
 * Declares one callback, onLoginInvalid, which receives an error message string.
 */
package com.welberex.zhunong.network.callback;

/**
 * @description:token过期，重新登录的回调
 */
public interface LoginInvalidCallback {
    void onLoginInvalid(String errorMessage);
}
