/*
 * Only passes both constructors to BaseCarouselView, so it builds, flips and handles clicks
 * exactly like that class.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Vertical carousel of rows (see BaseCarouselView).
 */
public class CarouselView extends BaseCarouselView {

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
