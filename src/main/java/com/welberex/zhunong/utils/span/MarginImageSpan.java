/*
 * Image span that reserves extra horizontal space on both sides of its drawable and can shift it
 * vertically when drawn. getSize widens the reported width by both margins, and draw moves the
 * drawable right by the left margin and down by the offset, so the right margin stays as empty
 * space after the image.
 */
package com.welberex.zhunong.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class MarginImageSpan extends AlignMiddleImageSpan {

    private int mSpanMarginLeft = 0;    //ImageSpan左侧的间距
    private int mSpanMarginRight = 0;   //ImageSpan右侧的间距
    private int mOffsetY = 0;

    public MarginImageSpan(Drawable b, int left, int right) {
        this(b, -100, left, right);
    }

    public MarginImageSpan(Drawable b, int verticalAlignment, int left, int right) {
        this(b, verticalAlignment, left, right, 0);
    }

    public MarginImageSpan(Drawable b, int verticalAlignment, int left, int right, int offset) {
        super(b, verticalAlignment);
        mSpanMarginLeft = left;
        mSpanMarginRight = right;
        mOffsetY = offset;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (mSpanMarginLeft != 0 || mSpanMarginRight != 0) {
            // The superclass result is discarded and this call is kept only for any effect it has
            // on fm; the width becomes bounds width plus both margins, e.g. 40 + 8 + 4 = 52.
            super.getSize(paint, text, start, end, fm);
            return getDrawable().getBounds().width() + mSpanMarginLeft + mSpanMarginRight;
        } else {
            return super.getSize(paint, text, start, end, fm);
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        // The translate comes before delegating so the offset applies to whatever the superclass
        // draws, and save/restore keep the shift from leaking into later drawing.
        canvas.translate(0, mOffsetY);
        super.draw(canvas, text, start, end, x + mSpanMarginLeft, top, y, bottom, paint);
        canvas.restore();
    }
}
