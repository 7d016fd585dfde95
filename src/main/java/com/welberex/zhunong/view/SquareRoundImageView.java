/*
 * Keeps a RoundedImageView square: onMeasure passes the width measure spec to the superclass for
 * both dimensions. The height is therefore resolved under exactly the constraint the parent gives
 * for the width.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Rounded image view as tall as it is wide.
 */
public class SquareRoundImageView extends RoundedImageView {

    public SquareRoundImageView(Context context) {
        this(context, null);
    }

    public SquareRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
