// Stand-in for TickSeekBar (com.warkiz.tickseekbar): a seek bar drawn as a track, a progress line and a round thumb, moved by touch.
package com.warkiz.tickseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws no ticks, tick texts or indicator, and takes no colour or size options: only a fixed
 * translucent-white track, a white progress line and a 7dp white thumb, where the library draws
 * ticks and styles itself from its own attributes.
 */
public class TickSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private float mMax = 100;
    private float mProgress;
    private OnSeekChangeListener mListener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The library reads its own tsb_ XML attributes (such as max and progress) here; this stub
     * only hands attrs to View, so a bar inflated from XML starts at max 100 and progress 0.
     */
    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setMax(float max) {
        mMax = Math.max(0, max);
        if (mProgress > mMax) {
            mProgress = mMax;
        }
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(mMax, progress));
        notifySeeking(false);
        invalidate();
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    private void notifySeeking(boolean fromUser) {
        if (mListener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = mProgress;
            params.fromUser = fromUser;
            mListener.onSeeking(params);
        }
    }

    private float thumbRadius() {
        return 7 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (2 * thumbRadius()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        float y = getHeight() / 2f;
        float x = left + (right - left) * (mMax == 0 ? 0 : mProgress / mMax);
        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(0x66FFFFFF);
        canvas.drawLine(left, y, right, y, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawLine(left, y, x, y, mPaint);
        canvas.drawCircle(x, y, thumbRadius(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float touchX) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        float fraction = right <= left ? 0 : Math.max(0, Math.min(1, (touchX - left) / (right - left)));
        mProgress = fraction * mMax;
        notifySeeking(true);
        invalidate();
    }
}
