/*
 * Holds an image view inset by 6 dp on each side; the free margin is where a ring is drawn. An
 * endless 1.2 s animator from 0 to 1 stores its value in mFraction and invalidates. After the
 * children are drawn, dispatchDraw draws one circle that grows from 6 dp inside the edge to the
 * edge while it fades out. setEnablePlay starts or stops the animator, and detaching from the
 * window cancels it.
 */
package com.welberex.zhunong.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * Round avatar that, while playing (a live anchor), sends out expanding and fading rings.
 */
public class AnimationImageView extends FrameLayout {

    private final ImageView mImageView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private float mFraction;

    public AnimationImageView(Context context) {
        this(context, null);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DensityUtils.dip2px(context, 1.5f));
        mPaint.setColor(Color.parseColor("#FF3A44"));
        mImageView = new ImageView(context);
        int padding = DensityUtils.dip2px(context, 6);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        params.setMargins(padding, padding, padding, padding);
        addView(mImageView, params);
        mAnimator.setDuration(1200);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setEnablePlay(boolean enable) {
        if (enable) {
            // The isStarted check keeps a running ring from jumping back to 0 on repeated calls.
            if (!mAnimator.isStarted()) {
                mAnimator.start();
            }
        } else {
            mAnimator.cancel();
            // Once cancelled, isStarted is false, so the redraw clears the ring.
            mFraction = 0;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops redraw requests for a view that is off screen; setEnablePlay(true) must be called
        // again after it is attached.
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAnimator.isStarted()) {
            // The stroke width is subtracted so the ring stays inside the view. A 120 px view with
            // a 4 px stroke has max 56; if 6 dp is 18 px, min is 38.
            float max = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth();
            float min = max - DensityUtils.dip2px(getContext(), 6);
            // Halfway through (fraction 0.5), the radius is 47 and the alpha is 127, fading to 0
            // at the end.
            mPaint.setAlpha((int) (255 * (1 - mFraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, min + (max - min) * mFraction, mPaint);
        }
    }
}
