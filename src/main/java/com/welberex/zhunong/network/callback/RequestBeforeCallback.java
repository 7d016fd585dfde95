/*
 * Declares a single no-argument callback, onRequestBefore, with no result or parameters.
 */
package com.welberex.zhunong.network.callback;

/**
 * @description: Http请求之前回调
 */
public interface RequestBeforeCallback {

    void onRequestBefore();
}
