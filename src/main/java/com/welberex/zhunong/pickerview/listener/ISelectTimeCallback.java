/*
 * Declares a single no-argument callback, onTimeSelectChanged, with no parameters.
 */
package com.welberex.zhunong.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
