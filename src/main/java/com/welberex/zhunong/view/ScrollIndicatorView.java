/*
 * A scroll-bar indicator: a red thumb one page wide, one count-th of the track, slides along a
 * translucent rounded track. The thumb is driven by either a Banner or a DiscreteScrollView. Each
 * setup method stores the page count and registers a listener that calls setPosition. setPosition
 * wraps the position into the page range and redraws, and onDraw turns it into the thumb's left
 * edge. Each setup call adds a listener and does not remove earlier ones.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * Scroll-bar style indicator: a short thumb slides along a track as the banner (or the card
 * scroller) moves; the thumb is one page-count-th of the track.
 */
public class ScrollIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Number of pages; 0 or less leaves only the track.
     */
    private int mCount;
    /**
     * Fractional page position, kept in [0, mCount) by setPosition.
     */
    private float mPosition;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupBanner(Banner banner, int count) {
        mCount = count;
        mPosition = 0;
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes fractional positions during a drag, so the thumb slides smoothly; 1 + 0.5
                // puts it halfway between pages 1 and 2.
                setPosition(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        invalidate();
    }

    public void setupScrollView(DiscreteScrollView scrollView, int count) {
        mCount = count;
        mPosition = scrollView.getCurrentItem();
        // Only item changes move the thumb here, so it jumps from page to page instead of sliding.
        scrollView.addOnItemChangedListener((viewHolder, adapterPosition) -> setPosition(adapterPosition));
        invalidate();
    }

    private void setPosition(float position) {
        // The modulo maps positions past the page count back into range; with 4 pages, 5.5 becomes
        // 1.5.
        mPosition = mCount > 0 ? position % mCount : 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius gives fully round ends to both the track and the thumb.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(Color.parseColor("#33000000"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (mCount <= 0) {
            return;
        }
        float thumb = getWidth() / (float) mCount;
        // The clamp keeps the thumb inside the track: with 4 pages on a 200px track, position 3.5
        // would put it at 175px, so it stops at 150px.
        float left = Math.min(mPosition * thumb, getWidth() - thumb);
        mRect.set(left, 0, left + thumb, getHeight());
        mPaint.setColor(Color.parseColor("#FF3A44"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
