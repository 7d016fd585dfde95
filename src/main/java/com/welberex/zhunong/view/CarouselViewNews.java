/*
 * Adds nothing of its own: both constructors hand straight to BaseCarouselView, which does all the
 * row building and flipping.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Vertical carousel of rows (see BaseCarouselView).
 */
public class CarouselViewNews extends BaseCarouselView {

    public CarouselViewNews(Context context) {
        this(context, null);
    }

    public CarouselViewNews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
