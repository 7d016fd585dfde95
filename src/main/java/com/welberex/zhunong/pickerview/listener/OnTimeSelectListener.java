/*
 * Declares one callback receiving the selected Date and a View.
 */
package com.welberex.zhunong.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
