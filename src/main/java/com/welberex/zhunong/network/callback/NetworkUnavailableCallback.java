/*
 * Declares a single no-argument callback, onNetworkUnavailable, with no result or parameters.
 */
package com.welberex.zhunong.network.callback;

/**
 * @description: 网络不可用
 */
public interface NetworkUnavailableCallback {
    void onNetworkUnavailable();
}
