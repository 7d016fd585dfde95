package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LiveScrollTipView extends LinearLayout {

    public LiveScrollTipView(Context context) {
        this(context, null);
    }

    public LiveScrollTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
