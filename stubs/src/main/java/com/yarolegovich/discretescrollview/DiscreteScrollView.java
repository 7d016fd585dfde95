// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): a horizontal list that settles one item in the centre and reports the current item.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Always scrolls horizontally over a plain LinearLayoutManager with a PagerSnapHelper, while the
 * library uses its own layout manager and can also be set to run vertically; XML attributes reach
 * only RecyclerView here.
 */
public class DiscreteScrollView extends RecyclerView {
    private final List<OnItemChangedListener> mItemChangedListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener> mScrollStateListeners = new ArrayList<>();
    private final LinearLayoutManager mLayoutManager;
    private DiscreteScrollItemTransformer mItemTransformer;
    private int mTransitionTimeMillis = 150;
    private int mOffscreenItems;
    private int mFlingThreshold = 2100;
    private int mCurrentItem = NO_POSITION;
    private int mScrollStartItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(State state, int[] extraLayoutSpace) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                int extra = mOffscreenItems * getWidth();
                extraLayoutSpace[0] = Math.max(extraLayoutSpace[0], extra);
                extraLayoutSpace[1] = Math.max(extraLayoutSpace[1], extra);
            }

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return (float) mTransitionTimeMillis / Math.max(1, getWidth());
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }

            @Override
            public void onLayoutCompleted(State state) {
                super.onLayoutCompleted(state);
                post(DiscreteScrollView.this::onSettled);
                applyTransform();
            }
        };
        setLayoutManager(mLayoutManager);
        new PagerSnapHelper() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (Math.abs(velocityX) < mFlingThreshold) {
                    View snap = findSnapView(mLayoutManager);
                    if (snap != null) {
                        int[] d = calculateDistanceToFinalSnap(mLayoutManager, snap);
                        smoothScrollBy(d[0], d[1]);
                    }
                    return true;
                }
                return super.onFling(velocityX, velocityY);
            }
        }.attachToRecyclerView(this);
    }

    private int centerPosition() {
        int center = getWidth() / 2;
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int d = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (d < bestDistance) {
                bestDistance = d;
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }

    private void applyTransform() {
        if (mItemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = Math.max(1, child.getWidth());
            mItemTransformer.transformItem(child, ((child.getLeft() + child.getRight()) / 2f - center) / width);
        }
    }

    @SuppressWarnings("unchecked")
    private void onSettled() {
        if (getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        int position = centerPosition();
        if (position == NO_POSITION || position == mCurrentItem) {
            return;
        }
        mCurrentItem = position;
        ViewHolder holder = getViewHolder(position);
        for (OnItemChangedListener l : new ArrayList<>(mItemChangedListeners)) {
            l.onCurrentItemChanged(holder, position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE && mScrollStartItem == NO_POSITION) {
            mScrollStartItem = getCurrentItem();
            ViewHolder holder = getViewHolder(mScrollStartItem);
            for (ScrollStateChangeListener l : new ArrayList<>(mScrollStateListeners)) {
                l.onScrollStart(holder, mScrollStartItem);
            }
        } else if (state == SCROLL_STATE_IDLE && mScrollStartItem != NO_POSITION) {
            mScrollStartItem = NO_POSITION;
            onSettled();
            int current = getCurrentItem();
            ViewHolder holder = getViewHolder(current);
            for (ScrollStateChangeListener l : new ArrayList<>(mScrollStateListeners)) {
                l.onScrollEnd(holder, current);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransform();
        if (mScrollStateListeners.isEmpty() || mScrollStartItem == NO_POSITION) {
            return;
        }
        int newPosition = centerPosition();
        ViewHolder current = getViewHolder(mScrollStartItem);
        float fraction = 0f;
        if (current != null && current.itemView.getWidth() > 0) {
            View v = current.itemView;
            fraction = Math.max(-1f, Math.min(1f, (getWidth() / 2f - (v.getLeft() + v.getRight()) / 2f) / v.getWidth()));
        }
        for (ScrollStateChangeListener l : new ArrayList<>(mScrollStateListeners)) {
            l.onScroll(fraction, mScrollStartItem, newPosition, current, getViewHolder(newPosition));
        }
    }

    public int getCurrentItem() {
        if (mCurrentItem == NO_POSITION || getScrollState() == SCROLL_STATE_IDLE) {
            int center = centerPosition();
            if (center != NO_POSITION) {
                return center;
            }
        }
        return mCurrentItem;
    }

    public ViewHolder getViewHolder(int position) {
        return position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        mItemTransformer = transformer;
    }

    public void setItemTransitionTimeMillis(int millis) {
        mTransitionTimeMillis = millis;
    }

    public void setOffscreenItems(int items) {
        mOffscreenItems = items;
        requestLayout();
    }

    public void setSlideOnFlingThreshold(int threshold) {
        mFlingThreshold = threshold;
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        mItemChangedListeners.add(listener);
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        mScrollStateListeners.add(listener);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }
}
