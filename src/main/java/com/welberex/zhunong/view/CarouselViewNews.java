package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CarouselViewNews extends FrameLayout {

    public CarouselViewNews(Context context) {
        this(context, null);
    }

    public CarouselViewNews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
