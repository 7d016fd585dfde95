/*
 * Draws a ring of given width with a pale track circle and a red arc whose sweep is progress out
 * of max, clockwise from the top. setMax and setProgress store values and invalidate; onDraw
 * derives the geometry from the current size.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * Progress ring (e.g. around a reward button): progress out of max drawn clockwise from the top.
 */
public class RoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRingWidth;
    private int mMax = 100;
    private int mProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingWidth = DensityUtils.dip2px(context, 3);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Clamps to 0..mMax, so setProgress(150) with max 100 stores 100.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracts half the stroke width so the stroke stays inside the view; a 100x80 view with
        // a 6px ring gives radius 40 - 3 = 37.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mRingWidth / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setColor(Color.parseColor("#4DFFFFFF"));
        canvas.drawCircle(cx, cy, radius, mPaint);
        // No arc is drawn when max is 0 or less, which avoids dividing by zero.
        if (mMax > 0) {
            mPaint.setColor(Color.parseColor("#FF3A44"));
            // Starts at -90°, the top, and sweeps 360 * progress / max; progress 25 of 100 sweeps
            // 90°, a quarter turn.
            canvas.drawArc(mRect, -90, 360f * mProgress / mMax, false, mPaint);
        }
    }
}
