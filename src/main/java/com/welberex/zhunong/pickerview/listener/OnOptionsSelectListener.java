/*
 * Declares one callback receiving three int option values and a View.
 */
package com.welberex.zhunong.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
