/*
 * Both constructors only call BaseCarouselView, so this view's rows, clicks and looping behave
 * exactly as they do there.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Vertical carousel of rows (see BaseCarouselView).
 */
public class CarouselViews extends BaseCarouselView {

    public CarouselViews(Context context) {
        this(context, null);
    }

    public CarouselViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
