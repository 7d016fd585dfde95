/*
 * Adds an ALIGN_MIDDLE mode to ImageSpan. In that mode getSize copies the paint's own font metrics
 * into fm, so the image does not make the line taller, and draw centres the drawable on the middle
 * between ascent and descent. Every other alignment goes to the base class. The drawable must have
 * its bounds set, since both methods read them.
 */
package com.welberex.zhunong.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span that, with ALIGN_MIDDLE, is centred on the text line and takes the font's height;
 * other alignments behave as in ImageSpan.
 */
public class AlignMiddleImageSpan extends ImageSpan {

    /**
     * A value apart from ImageSpan's own alignment constants, so the base class never treats it as
     * one of them.
     */
    public static final int ALIGN_MIDDLE = -100;

    public AlignMiddleImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (mVerticalAlignment != ALIGN_MIDDLE) {
            return super.getSize(paint, text, start, end, fm);
        }
        if (fm != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }
        // The width reported is bounds.right, which equals the width when the bounds start at 0.
        return getDrawable().getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (mVerticalAlignment != ALIGN_MIDDLE) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // With baseline y = 100, ascent -28 and descent 7, the text middle is 100 + (-21)/2 = 90.
        // A 40 px tall drawable then starts at 90 - 20 = 70 and spans 70 to 110.
        int transY = y + (fontMetrics.descent + fontMetrics.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
