package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PaintView extends View {

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
