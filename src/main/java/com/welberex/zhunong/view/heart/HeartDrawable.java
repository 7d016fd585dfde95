/*
 * Draws a filled heart fitted to whatever bounds it gets, as two cubic curves that meet at a notch
 * near the top centre and at a point at the bottom centre. The path is rebuilt only when the
 * bounds change, and every draw reuses it.
 */
package com.welberex.zhunong.view.heart;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A filled heart shape in one colour, drawn to its bounds.
 */
public class HeartDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public HeartDrawable(int color) {
        mPaint.setColor(color);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        float w = bounds.width();
        float h = bounds.height();
        float l = bounds.left;
        float t = bounds.top;
        mPath.reset();
        // Each half starts at the notch, 30% down, and ends at the bottom centre. The default fill
        // style closes each open half along the straight line between those two points, so the
        // halves join into one shape.
        mPath.moveTo(l + w / 2, t + h * 0.3f);
        mPath.cubicTo(l + w * 0.2f, t - h * 0.05f, l - w * 0.25f, t + h * 0.45f, l + w / 2, t + h);
        mPath.moveTo(l + w / 2, t + h * 0.3f);
        mPath.cubicTo(l + w * 0.8f, t - h * 0.05f, l + w * 1.25f, t + h * 0.45f, l + w / 2, t + h);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return 96;
    }

    @Override
    public int getIntrinsicHeight() {
        return 84;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
