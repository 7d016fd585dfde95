/*
 * Draws a grey full ring, then a red arc whose sweep is the whole-number percentage of progress
 * over total, then that percentage as text. Each setter only stores its value and calls
 * invalidate, so the new values take effect on the next draw.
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
 * Round progress ring with the percentage in the middle (progress out of the total progress).
 */
public class CirCleBarView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRingWidth;
    private int mTotalProgress = 100;
    private int mProgress;

    public CirCleBarView(Context context) {
        this(context, null);
    }

    public CirCleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring stroke is 4 dp wide and the label is 14 dp, both converted to pixels once here.
        mRingWidth = DensityUtils.dip2px(context, 4);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(DensityUtils.dip2px(context, 14));
    }

    public void setTotalProgress(int totalProgress) {
        mTotalProgress = totalProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is inset by half the stroke, so the stroke's outer edge touches the smaller
        // side of the view and is not clipped.
        float radius = size / 2f - mRingWidth / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawCircle(cx, cy, radius, mPaint);

        // Integer percent, truncated and clamped to 0..100; a total of 0 or less gives 0. For
        // example, progress 30 of total 60 gives 30*100/60 = 50, and 150 of 100 gives 100.
        int percent = mTotalProgress > 0 ? Math.max(0, Math.min(100, mProgress * 100 / mTotalProgress)) : 0;
        mPaint.setColor(Color.parseColor("#FF3A44"));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Starts at the top (-90°) and sweeps clockwise 3.6° per percent, so 50% draws half the
        // ring.
        canvas.drawArc(mRect, -90, 360f * percent / 100, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#222222"));
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of (ascent + descent) moves the baseline down
        // until the glyphs sit centred on cy.
        canvas.drawText(percent + "%", cx, cy - (metrics.ascent + metrics.descent) / 2, mPaint);
    }
}
