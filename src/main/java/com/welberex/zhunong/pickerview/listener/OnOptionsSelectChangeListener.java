/*
 * Declares one callback receiving three int option values after a selection change.
 */
package com.welberex.zhunong.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
