package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LiveGiftTipView extends LinearLayout {

    public LiveGiftTipView(Context context) {
        this(context, null);
    }

    public LiveGiftTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
