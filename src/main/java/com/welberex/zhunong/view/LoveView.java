package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LoveView extends RelativeLayout {

    public LoveView(Context context) {
        this(context, null);
    }

    public LoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
