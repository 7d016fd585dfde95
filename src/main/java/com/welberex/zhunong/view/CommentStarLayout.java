/*
 * Lays out five fixed-size star images in a row, each showing its own StarDrawable. setScore gives
 * star i the part of the score beyond i, clamped to 0..1. The drawable paints a grey star, then
 * repaints it in red clipped to that fraction of its width from the left. Bad or missing score
 * text counts as 0.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * Five stars showing a score from 0 to 5; parts of a star are filled for fractions (e.g. 4.5).
 */
public class CommentStarLayout extends LinearLayout {

    private static final int STAR_COUNT = 5;

    /**
     * Index i of both arrays belongs to the same star, and the array order matches the
     * left-to-right order in the layout.
     */
    private final ImageView[] mStars = new ImageView[STAR_COUNT];
    private final StarDrawable[] mDrawables = new StarDrawable[STAR_COUNT];

    public CommentStarLayout(Context context) {
        this(context, null);
    }

    public CommentStarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Each star is a 14 dp square; every star but the first has a 3 dp gap on its left.
        int size = DensityUtils.dip2px(context, 14);
        int margin = DensityUtils.dip2px(context, 3);
        for (int i = 0; i < STAR_COUNT; i++) {
            mDrawables[i] = new StarDrawable();
            mStars[i] = new ImageView(context);
            mStars[i].setImageDrawable(mDrawables[i]);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = margin;
            }
            addView(mStars[i], params);
        }
    }

    public ImageView[] getStars() {
        // Returns the live array, so changes made through it affect the shown views.
        return mStars;
    }

    public void setScore(String score) {
        float value = 0;
        try {
            value = Float.parseFloat(score);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        setScore(value);
    }

    public void setScore(float score) {
        for (int i = 0; i < STAR_COUNT; i++) {
            // For example, score 3.5 gives fills of 1, 1, 1, 0.5 and 0 (because 3.5 - 4 = -0.5
            // clamps to 0). A score of 5 or more fills all stars; a negative score fills none.
            mDrawables[i].setFill(Math.max(0, Math.min(1, score - i)));
        }
    }

    /**
     * A five-pointed star, grey, filled in red from the left by the fill fraction.
     */
    private static class StarDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private float mFill;

        void setFill(float fill) {
            mFill = fill;
            invalidateSelf();
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            // The outline is rebuilt only when the bounds change, so the path is empty until the
            // ImageView first sets the bounds.
            mPath.reset();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            float outer = Math.min(bounds.width(), bounds.height()) / 2f;
            // The inner radius is 0.4 of the outer, which sets how deep the notches between points
            // go.
            float inner = outer * 0.4f;
            for (int i = 0; i < 10; i++) {
                // Ten vertices 36° apart, starting straight up. Even steps sit on the outer radius
                // (the tips) and odd steps on the inner radius (the notches).
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = (float) (cx + r * Math.cos(angle));
                float y = (float) (cy + r * Math.sin(angle));
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            mPaint.setColor(Color.parseColor("#E5E5E5"));
            canvas.drawPath(mPath, mPaint);
            // The red copy is clipped to the left fill share of the width; for example, a 40 px
            // wide star with fill 0.5 is red up to left + 20.
            if (mFill > 0) {
                // save/restore limits the clip to the red pass, so later drawing on the canvas is
                // not cut.
                canvas.save();
                canvas.clipRect(bounds.left, bounds.top, bounds.left + bounds.width() * mFill, bounds.bottom);
                mPaint.setColor(Color.parseColor("#FF3A44"));
                canvas.drawPath(mPath, mPaint);
                canvas.restore();
            }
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
}
