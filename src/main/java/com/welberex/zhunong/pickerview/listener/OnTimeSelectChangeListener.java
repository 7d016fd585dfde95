/*
 * Declares one callback receiving the changed time selection as a Date.
 */
package com.welberex.zhunong.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
