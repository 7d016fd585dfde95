package com.welberex.zhunong.view;

import android.graphics.drawable.Drawable;

import com.welberex.zhunong.utils.span.AlignMiddleImageSpan;

/**
 * Image span centred vertically on its text line.
 */
public class CenterImageSpan extends AlignMiddleImageSpan {

    public CenterImageSpan(Drawable drawable) {
        super(drawable, ALIGN_MIDDLE);
    }
}
