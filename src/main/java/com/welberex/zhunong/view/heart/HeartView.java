/*
 * Each addHeartView call adds one ImageView holding a HeartDrawable at the bottom centre. It then
 * animates the view for 2.5 s along a cubic Bézier path to a random point on the top edge, fading
 * it and growing it, and finally removes it. Each heart is its own view with its own animator, so
 * several can fly at once; only the random generator and the heart size are shared.
 */
package com.welberex.zhunong.view.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welberex.zhunong.utils.DensityUtils;

import java.util.Random;

/**
 * Live room likes: every addHeartView starts a heart of a random colour at the bottom centre that
 * floats up along a random curve while fading out.
 */
public class HeartView extends RelativeLayout {

    private static final int[] COLORS = {
            Color.parseColor("#FF3A44"), Color.parseColor("#FF9F2E"), Color.parseColor("#4E93F2"),
            Color.parseColor("#33CC99"), Color.parseColor("#C061FF")
    };

    private final Random mRandom = new Random();
    private final int mHeartSize;

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeartSize = DensityUtils.dip2px(context, 28);
    }

    public void addHeartView() {
        // Before the first layout the size is zero and no path can be worked out, so the call adds
        // nothing.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(new HeartDrawable(COLORS[mRandom.nextInt(COLORS.length)]));
        LayoutParams params = new LayoutParams(mHeartSize, mHeartSize);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);

        // Matches where the bottom and centre rules place the view, so a translation of zero
        // leaves it in place.
        PointF start = new PointF((getWidth() - mHeartSize) / 2f, getHeight() - mHeartSize);
        // Random x in [0, width - size); max(1, …) keeps the nextInt bound positive when the view
        // is no wider than a heart, which pins x to 0.
        PointF control1 = new PointF(mRandom.nextInt(Math.max(1, getWidth() - mHeartSize)), getHeight() * 0.6f);
        PointF control2 = new PointF(mRandom.nextInt(Math.max(1, getWidth() - mHeartSize)), getHeight() * 0.3f);
        PointF end = new PointF(mRandom.nextInt(Math.max(1, getWidth() - mHeartSize)), 0);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // Cubic Bézier at t, which gives start at t = 0 and end at t = 1.
            float x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
            float y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
            heart.setTranslationX(x - start.x);
            heart.setTranslationY(y - start.y);
            heart.setAlpha(1 - t);
            // Grows from 0.4 to full size by t = 0.2 and then holds; with the decelerating
            // interpolator, t rises fastest at the start.
            float scale = Math.min(1f, 0.4f + t * 3);
            heart.setScaleX(scale);
            heart.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }
}
