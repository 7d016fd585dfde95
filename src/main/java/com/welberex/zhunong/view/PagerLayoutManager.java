/*
 * Presents a RecyclerView as a pager: each gesture settles on one item, and page events go to an
 * OnViewPagerListener. A PagerSnapHelper does the snapping. A child attach-state listener reports
 * pages leaving the screen. The idle scroll state reports the page that settled. Both are wired up
 * when the manager attaches to its RecyclerView and removed when it detaches. Each scroll call
 * stores its delta, and the release callback later reads the sign of that stored delta to tell
 * which way the list moved.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that shows one full-screen page at a time (snapping like a pager) and
 * reports page release and selection to an OnViewPagerListener.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    /** Vertical scrolling can be switched off, e.g. while another gesture is active. */
    public boolean canVerticalScroll = true;
    /**
     * When set, the next page that attaches to an empty list (after a refresh) is reported as
     * selected; the flag then clears itself.
     */
    public boolean isChildViewAttachedToWindow;

    /**
     * Snaps the list so one item fills the viewport after each fling; its findSnapView also names
     * the settled page in onScrollStateChanged.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mListener;
    private RecyclerView mRecyclerView;
    /**
     * Delta of the most recent scroll call on either axis; only its sign is used, to fill
     * onPageRelease's isNext.
     */
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // The getChildCount() == 1 check makes this fire only when the attached view
                    // is the sole child, as when the first page lays out into an empty list;
                    // clearing the flag first keeps it to one report per request.
                    if (isChildViewAttachedToWindow && mListener != null && getChildCount() == 1) {
                        isChildViewAttachedToWindow = false;
                        int position = getPosition(view);
                        mListener.onPageSelected(position, position == getItemCount() - 1);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mListener != null) {
                        // isNext comes from the last scroll delta: a positive or zero delta counts
                        // as moving forward, for example dy = 120 while swiping up to the next
                        // page.
                        mListener.onPageRelease(mDrift >= 0, getPosition(view));
                    }
                }
            };

    public PagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The identity check keeps the snap helper and the child listener from being registered
        // twice if the same RecyclerView attaches again.
        if (mRecyclerView != view) {
            mRecyclerView = view;
            mSnapHelper.attachToRecyclerView(view);
            view.addOnChildAttachStateChangeListener(mAttachListener);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Undoes both registrations from onAttachedToWindow and forgets the view, so a later
        // attach sets things up afresh.
        view.removeOnChildAttachStateChangeListener(mAttachListener);
        mSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Selection is reported only once scrolling has stopped, so a single swipe gives one
        // onPageSelected rather than one per frame.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            View snapView = mSnapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                mListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        // Both the public switch and the base orientation must allow it, so turning the flag off
        // freezes vertical paging without changing the orientation.
        return canVerticalScroll && super.canScrollVertically();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the requested delta before delegating, so a detach caused by this scroll already
        // sees the new direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
