package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CarouselViews extends FrameLayout {

    public CarouselViews(Context context) {
        this(context, null);
    }

    public CarouselViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
