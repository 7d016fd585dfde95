/*
 * Draws one rounded dot per banner page in a row centred in the view. The current page is a wider
 * white bar and the other pages are half-transparent white dots. setBanner stores the page count,
 * resets the selection and subscribes to the banner's page changes, which update the selected
 * index and redraw. The measured size follows the count.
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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * Dot indicator of a banner: one small dot per page, the current one drawn as a wider bar.
 */
public class ViewPagerIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mDot;
    private final int mSelectedWidth;
    private final int mSpacing;
    private int mCount;
    private int mSelected;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDot = DensityUtils.dip2px(context, 5);
        mSelectedWidth = DensityUtils.dip2px(context, 12);
        mSpacing = DensityUtils.dip2px(context, 4);
    }

    public void setBanner(Banner banner, int count) {
        mCount = count;
        mSelected = 0;
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The modulo keeps the index in range when the banner reports positions beyond the
                // page count. For example, position 7 with 5 pages selects dot 2.
                mSelected = mCount > 0 ? position % mCount : 0;
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With one page or none, the indicator is INVISIBLE but still keeps its space.
        setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        // The count changes the wanted width, so layout is requested again.
        requestLayout();
        invalidate();
    }

    private int contentWidth() {
        // One wide bar plus every other dot with its following spacing. For example, 4 pages with
        // dot 10, spacing 4 and bar 24 give 3 * 14 + 24 = 66.
        return mCount <= 0 ? 0 : (mCount - 1) * (mDot + mSpacing) + mSelectedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(contentWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mDot + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Starting x that centres the row horizontally.
        float x = (getWidth() - contentWidth()) / 2f;
        float top = (getHeight() - mDot) / 2f;
        for (int i = 0; i < mCount; i++) {
            int width = i == mSelected ? mSelectedWidth : mDot;
            mRect.set(x, top, x + width, top + mDot);
            mPaint.setColor(i == mSelected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            canvas.drawRoundRect(mRect, mDot / 2f, mDot / 2f, mPaint);
            x += width + mSpacing;
        }
    }
}
