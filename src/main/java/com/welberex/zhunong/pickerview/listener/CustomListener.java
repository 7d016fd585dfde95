/*
 * Declares one callback, customLayout, that is handed a View.
 */
package com.welberex.zhunong.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
