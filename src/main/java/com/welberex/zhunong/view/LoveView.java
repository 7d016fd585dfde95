/*
 * Feeds every touch to a GestureDetector, whose listener turns taps into the two callbacks. A
 * single tap is reported only once the detector has ruled out a double tap, so oneClick arrives
 * after a short delay. A double tap draws a heart and then calls doubleClick. Each heart is a
 * temporary ImageView placed at the touch point, animated, and removed when its animation ends.
 */
package com.welberex.zhunong.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welberex.zhunong.utils.DensityUtils;
import com.welberex.zhunong.view.heart.HeartDrawable;

/**
 * Video page container: a single tap reports oneClick (play / pause), a double tap reports
 * doubleClick (like) and pops a red heart where the finger was.
 */
public class LoveView extends RelativeLayout {

    public interface EventClickListener {
        void oneClick();

        void doubleClick();
    }

    private final GestureDetector mDetector;
    private final int mHeartSize;
    private EventClickListener mListener;

    public LoveView(Context context) {
        this(context, null);
    }

    public LoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeartSize = DensityUtils.dip2px(context, 80);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown claims the gesture; otherwise this view would not
                // receive the later events that make up taps and double taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.oneClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                if (mListener != null) {
                    mListener.doubleClick();
                }
                return true;
            }
        });
    }

    public void setEventOnClickListener(EventClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is what tells the framework whether this view keeps receiving the
        // rest of the touch stream.
        return mDetector.onTouchEvent(event);
    }

    private void showHeart(float x, float y) {
        ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(new HeartDrawable(Color.parseColor("#FF3A44")));
        LayoutParams params = new LayoutParams(mHeartSize, mHeartSize);
        // The heart's left edge sits half its size left of the touch and its bottom at the touch's
        // y: if mHeartSize is 240 px and the tap is at (300, 500), the margins are 180 and 260.
        params.leftMargin = (int) (x - mHeartSize / 2f);
        params.topMargin = (int) (y - mHeartSize);
        addView(heart, params);
        AnimatorSet set = new AnimatorSet();
        // All four animators share four keyframes over 900 ms: the heart pops in at 1.6 times its
        // size, settles at 1, then grows to 1.8 while fading out and rising by its own height.
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "scaleX", 1.6f, 0.9f, 1f, 1.8f),
                ObjectAnimator.ofFloat(heart, "scaleY", 1.6f, 0.9f, 1f, 1.8f),
                ObjectAnimator.ofFloat(heart, "alpha", 0f, 1f, 1f, 0f),
                ObjectAnimator.ofFloat(heart, "translationY", 0f, 0f, 0f, -mHeartSize));
        set.setDuration(900);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view at the end keeps repeated double taps from piling up invisible
                // hearts in the layout.
                removeView(heart);
            }
        });
        set.start();
    }
}
