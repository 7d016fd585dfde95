/*
 * Collapses a header above a list inside one vertical LinearLayout by moving its own scrollY,
 * which runs from 0 (first child fully shown) to the first child's measured height (first child
 * gone). onMeasure gives the last child all the height left after the middle children, so at full
 * collapse the middle and last children fill the view. Nested-scroll callbacks from a scrolling
 * descendant move scrollY before the child scrolls (upward drags) or after it (downward
 * leftovers), and setExpand animates over the same range. Every change goes through scrollTo,
 * which clamps the offset and reports when the collapsed state flips.
 */
package com.welberex.zhunong.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

/**
 * Shop home page container: the first child (the shop header) scrolls away before the list in the
 * last child scrolls, and comes back once the list is at its top. The children below the header
 * (tab bar and pages) fill the screen when the header is gone. Reports whether the header is
 * collapsed (the title area then needs dark status bar icons).
 */
public class ShopNestedScrollingParent extends LinearLayout implements NestedScrollingParent2 {

    public interface OnTitleChangeListener {
        void onTitleChange(boolean isDark);
    }

    private final NestedScrollingParentHelper mHelper = new NestedScrollingParentHelper(this);
    private OnTitleChangeListener mListener;
    /**
     * Null until the first report, so the first scrollTo after a listener is set always reports.
     * After that, only changes are reported.
     */
    private Boolean mLastDark;
    /**
     * The running expand/collapse animation, kept so that a new setExpand call or the start of a
     * nested scroll can cancel it instead of competing with it.
     */
    private ValueAnimator mAnimator;

    public ShopNestedScrollingParent(Context context) {
        this(context, null);
    }

    public ShopNestedScrollingParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnTitleChangeListener(OnTitleChangeListener listener) {
        mListener = listener;
    }

    /**
     * Shows the whole header (true) or scrolls it away (false).
     */
    public void setExpand(boolean expand) {
        // Cancel first so that two animations never drive scrollTo at the same time.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Animates from the current offset. scrollTo clamps every frame, so the animation always
        // ends inside the valid range.
        mAnimator = ValueAnimator.ofInt(getScrollY(), expand ? 0 : getHeaderHeight());
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> scrollTo(0, (int) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private int getHeaderHeight() {
        // Zero when there are no children, which pins scrollTo to 0 and keeps the title light.
        return getChildCount() == 0 ? 0 : getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        // With fewer than two children there is no separate list to stretch, so plain LinearLayout
        // sizing stands.
        if (count < 2) {
            return;
        }
        int others = 0;
        // Sums only the children between the header and the last child.
        for (int i = 1; i < count - 1; i++) {
            others += getChildAt(i).getMeasuredHeight();
        }
        View last = getChildAt(count - 1);
        // The last child gets exactly the height left after the middle children. For example, a
        // 1800 px view with a 120 px tab bar measures the list at 1680 px, so tab bar plus list
        // fill the view once the header is scrolled out.
        int lastHeight = Math.max(0, getMeasuredHeight() - others);
        last.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(lastHeight, MeasureSpec.EXACTLY));
        int total = getHeaderHeight() + others + lastHeight;
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        // When the children together are shorter than the view, the offset goes back to the top.
        if (total < getMeasuredHeight()) {
            scrollTo(0, 0);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps into [0, header height] so that any caller, including animation frames and
        // nested-scroll deltas, may pass an out-of-range y. For example, with a 400 px header, y
        // 450 becomes 400.
        int target = Math.max(0, Math.min(y, getHeaderHeight()));
        super.scrollTo(x, target);
        // Dark only when the header is fully scrolled away. A zero-height header never counts as
        // collapsed.
        boolean dark = getHeaderHeight() > 0 && target >= getHeaderHeight();
        if (mListener != null && (mLastDark == null || mLastDark != dark)) {
            mLastDark = dark;
            mListener.onTitleChange(dark);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Accepts any vertical nested scroll, whatever the scroll type.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        mHelper.onNestedScrollAccepted(child, target, axes, type);
        // A user drag takes over from any running setExpand animation.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        mHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Leftover downward motion that the child could not use pulls the header back. scrollTo
        // stops it at 0.
        if (dyUnconsumed < 0 && getScrollY() > 0) {
            scrollTo(0, getScrollY() + dyUnconsumed);
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        int scrollY = getScrollY();
        // Upward finger motion (dy > 0) first collapses the header, taking only what is left of
        // it. For example, header 400, scrollY 350 and dy 80 consume 50, and the list gets the
        // other 30.
        if (dy > 0 && scrollY < getHeaderHeight()) {
            int delta = Math.min(dy, getHeaderHeight() - scrollY);
            scrollTo(0, scrollY + delta);
            consumed[1] = delta;
        } else if (dy < 0 && scrollY > 0 && !target.canScrollVertically(-1)) {
            // delta is negative and capped at -scrollY so the offset stops at 0. For example,
            // scrollY 30 and dy -80 give -30.
            int delta = Math.max(dy, -scrollY);
            scrollTo(0, scrollY + delta);
            consumed[1] = delta;
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return mHelper.getNestedScrollAxes();
    }
}
