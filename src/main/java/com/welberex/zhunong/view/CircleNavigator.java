/*
 * Draws a row of dots for MagicIndicator, one per page. Only the dot at the selected index is
 * filled; the others are outlined. The size is measured from the dot count, radius, spacing and
 * stroke. The page count comes from setCircleCount, and the layout is redone only when
 * notifyDataSetChanged runs. Only page selection moves the filled dot; scroll progress is ignored.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welberex.zhunong.utils.DensityUtils;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * MagicIndicator navigator of dots: one hollow circle per page, the current one filled.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRadius;
    private int mStrokeWidth;
    private int mCircleSpacing;
    private int mCircleCount;
    private int mCurrentIndex;
    private int mCircleColor = Color.parseColor("#FF3A44");

    public CircleNavigator(Context context) {
        this(context, null);
    }

    public CircleNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The defaults are a radius of 3 dp, a stroke of 1 dp and a gap of 8 dp between dots,
        // converted to pixels.
        mRadius = DensityUtils.dip2px(context, 3);
        mStrokeWidth = DensityUtils.dip2px(context, 1);
        mCircleSpacing = DensityUtils.dip2px(context, 8);
    }

    public void setCircleSpacing(int circleSpacing) {
        mCircleSpacing = circleSpacing;
        requestLayout();
        invalidate();
    }

    public void setCircleCount(int circleCount) {
        // This does not trigger a relayout or a redraw; call notifyDataSetChanged afterwards so
        // the new count is measured and drawn.
        mCircleCount = circleCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The widths of all dots plus the gaps between them, plus a stroke on each end. For
        // example, 3 dots with radius 6, spacing 16 and stroke 2 give 3*12 + 2*16 + 2*2 = 72 px,
        // plus padding.
        int width = mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mCircleSpacing
                + mStrokeWidth * 2 + getPaddingLeft() + getPaddingRight();
        int height = mRadius * 2 + mStrokeWidth * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int total = mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mCircleSpacing;
        // The row is centred in the view's width; x is the centre of the first dot.
        float x = (getWidth() - total) / 2f + mRadius;
        float y = getHeight() / 2f;
        mPaint.setColor(mCircleColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        for (int i = 0; i < mCircleCount; i++) {
            // One paint serves every dot: its style is switched per dot, so only the dot at the
            // current index is filled.
            mPaint.setStyle(i == mCurrentIndex ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += mRadius * 2 + mCircleSpacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The dot changes at once on selection; nothing is animated during a scroll.
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Keeps the selected index within a shrunken count, for example index 4 with 3 dots
        // becomes 2. With 0 dots it becomes 0, and no dot is drawn.
        if (mCurrentIndex >= mCircleCount) {
            mCurrentIndex = Math.max(0, mCircleCount - 1);
        }
        requestLayout();
        invalidate();
    }
}
