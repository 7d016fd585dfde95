/*
 * Draws a text view over a filled circle and an outline ring. A progress arc on top shows
 * mProgress out of 100. start() posts a self-reposting Runnable that moves progress one step per
 * tick, tells the listener each new value and redraws. It stops once progress would leave 0..100.
 * The steps are spaced mTimeMillis / 100 apart, so a full run takes about mTimeMillis. Direction
 * and the reset value both come from the ProgressType.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Round text view with a progress ring that counts up (COUNT) or down (COUNT_BACK) from 0 to 100
 * over the time set with setTimeMillis, reporting each step to a listener.
 */
public class CircleTextProgressbar extends AppCompatTextView {

    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    public interface OnCountdownProgressListener {
        /**
         * what is the value given to setCountdownProgressListener, passed back unchanged so one
         * listener can tell several bars apart.
         */
        void onProgress(int what, int progress);
    }

    private int mOutLineColor = Color.BLACK;
    private int mOutLineWidth = 2;
    private int mInCircleColor = Color.TRANSPARENT;
    private int mProgressLineColor = Color.BLUE;
    private int mProgressLineWidth = 8;
    private ProgressType mProgressType = ProgressType.COUNT_BACK;
    private long mTimeMillis = 3000;
    /**
     * Always kept in 0..100; it starts full, matching the default COUNT_BACK type.
     */
    private int mProgress = 100;
    private int mListenerWhat;
    private OnCountdownProgressListener mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final Rect mBounds = new Rect();

    /**
     * Each run moves progress by one, so a full run is 100 ticks. With the default 3000 ms each
     * tick is 30 ms apart.
     */
    private final Runnable mProgressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Clears any other pending post of this task, so at most one is ever queued.
            removeCallbacks(this);
            mProgress += mProgressType == ProgressType.COUNT ? 1 : -1;
            // The listener sees each value through the end value (100 or 0). The step after that
            // leaves the range, is clamped back, and does not repost, which ends the run.
            if (mProgress >= 0 && mProgress <= 100) {
                if (mListener != null) {
                    mListener.onProgress(mListenerWhat, mProgress);
                }
                invalidate();
                postDelayed(this, mTimeMillis / 100);
            } else {
                mProgress = Math.max(0, Math.min(100, mProgress));
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutLineColor(int color) {
        mOutLineColor = color;
        invalidate();
    }

    public void setOutWidth(int width) {
        mOutLineWidth = width;
        invalidate();
    }

    public void setInCircleColor(int color) {
        mInCircleColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressLineColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        mProgressLineWidth = width;
        invalidate();
    }

    public void setProgressType(ProgressType type) {
        mProgressType = type;
        // Moves progress to the new direction's starting end, 0 for COUNT and 100 for COUNT_BACK.
        // A run already posted keeps going from there in the new direction.
        resetProgress();
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        // Only changes the delay of ticks posted after this, so a running count changes speed from
        // its next step on.
        mTimeMillis = timeMillis;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        mListenerWhat = what;
        mListener = listener;
    }

    /**
     * Starts from the current progress; a ring already at its end starts over.
     */
    public void start() {
        // Cancels a pending tick first, so calling start twice does not double the speed.
        stop();
        // For example, COUNT at 100 or COUNT_BACK at 0 restarts from the opposite end. Any other
        // value resumes where it stopped.
        if ((mProgressType == ProgressType.COUNT && mProgress >= 100)
                || (mProgressType == ProgressType.COUNT_BACK && mProgress <= 0)) {
            resetProgress();
        }
        // The first step runs on the next message-loop pass, not after a delay.
        post(mProgressChangeTask);
    }

    public void stop() {
        removeCallbacks(mProgressChangeTask);
    }

    private void resetProgress() {
        mProgress = mProgressType == ProgressType.COUNT ? 0 : 100;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting when the view leaves the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getDrawingRect includes the scroll offset, so the circles follow the view's scrolled
        // content.
        getDrawingRect(mBounds);
        int size = Math.min(mBounds.width(), mBounds.height());
        float outerRadius = size / 2f;
        float cx = mBounds.centerX();
        float cy = mBounds.centerY();

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mInCircleColor);
        // The fill stops at the outline's inner edge. The outline stroke is centred half its width
        // inside the bound, so its outer edge touches the bound.
        canvas.drawCircle(cx, cy, outerRadius - mOutLineWidth, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mOutLineWidth);
        mPaint.setColor(mOutLineColor);
        canvas.drawCircle(cx, cy, outerRadius - mOutLineWidth / 2f, mPaint);

        // The text is drawn over the fill and outline but under the progress arc.
        super.onDraw(canvas);

        // The arc is inset by half its stroke so its outer edge stays inside the same square as
        // the outline.
        float inset = mProgressLineWidth / 2f;
        mArcRect.set(cx - outerRadius + inset, cy - outerRadius + inset,
                cx + outerRadius - inset, cy + outerRadius - inset);
        mPaint.setStrokeWidth(mProgressLineWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mProgressLineColor);
        canvas.drawArc(mArcRect, -90, 360f * mProgress / 100, false, mPaint);
    }
}
