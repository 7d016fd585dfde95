/*
 * Declares one dismiss callback that receives an untyped Object argument.
 */
package com.welberex.zhunong.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
