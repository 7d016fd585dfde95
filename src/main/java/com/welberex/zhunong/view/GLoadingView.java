/*
 * Draws a horizontally centred bar whose half-width and opacity both come from one animator
 * fraction running from 0 to 1. The update listener stores the fraction and invalidates, and
 * onDraw reads it back. start and stop guard the animator, stop resets the fraction, and detaching
 * cancels the animator so it stops invalidating.
 */
package com.welberex.zhunong.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading line for video pages: a bar that grows from the centre to the full width while fading
 * out, repeating between start and stop.
 */
public class GLoadingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private float mFraction;

    public GLoadingView(Context context) {
        this(context, null);
    }

    public GLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mAnimator.setDuration(600);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void start() {
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stop() {
        mAnimator.cancel();
        mFraction = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn unless the animator is started, so after stop or cancel the view is
        // blank whatever mFraction holds.
        if (!mAnimator.isStarted()) {
            return;
        }
        // Half the bar's width scales with the fraction: on a 400 px wide view at fraction 0.25,
        // half is 50 and the rect spans x 150 to 250; at 1 it covers the whole width.
        float half = getWidth() / 2f * mFraction;
        // Alpha falls linearly as the bar grows: fraction 0.25 gives (int)(255 * 0.75) = 191, and
        // fraction 1 gives 0.
        mPaint.setAlpha((int) (255 * (1 - mFraction)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), mPaint);
    }
}
