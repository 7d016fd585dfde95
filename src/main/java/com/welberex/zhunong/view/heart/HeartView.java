package com.welberex.zhunong.view.heart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HeartView extends RelativeLayout {

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
