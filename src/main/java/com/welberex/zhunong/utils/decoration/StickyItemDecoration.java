/*
 * On every draw of the list, finds the nearest head row (an adapter item of the given view type)
 * at or above the first visible position. It tells the container which head to show, then reports
 * through the listener either how far the header must be pushed up or that it should hide. Moving
 * or hiding the header view is left to the listener, for example through scrollChild. A layout
 * manager other than the linear or grid one gives position -1, so the header hides.
 */
package com.welberex.zhunong.utils.decoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a StickyHeadContainer over the list showing the last head row (rows of the given view
 * type) that scrolled past the top; the next head row pushes it up.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer mStickyHeadContainer;
    private final int mStickyHeadType;
    private OnStickyChangeListener mOnStickyChangeListener;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyHeadType) {
        mStickyHeadContainer = stickyHeadContainer;
        mStickyHeadType = stickyHeadType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        mOnStickyChangeListener = listener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            notifyInVisible();
            return;
        }
        int firstVisible = findFirstVisiblePosition(parent.getLayoutManager());
        int stickyHeadPosition = -1;
        // Walks backward from the first visible row. The min clamps the start to the last item
        // when the adapter has fewer items than that position; with -1 the loop does not run.
        for (int position = Math.min(firstVisible, adapter.getItemCount() - 1); position >= 0; position--) {
            if (adapter.getItemViewType(position) == mStickyHeadType) {
                stickyHeadPosition = position;
                break;
            }
        }
        if (firstVisible < 0 || stickyHeadPosition < 0) {
            notifyInVisible();
            return;
        }
        // The container calls its DataCallback only when this position differs from the last one,
        // so binding happens once per head change, not once per frame.
        mStickyHeadContainer.onDataChange(stickyHeadPosition);
        int headHeight = mStickyHeadContainer.getChildHeight();
        // Probes the row just below the header's bottom edge, at half the width.
        View belowView = parent.findChildViewUnder(c.getWidth() / 2f, headHeight + 0.01f);
        int offset = 0;
        if (belowView != null && belowView.getTop() > 0) {
            int belowPosition = parent.getChildAdapterPosition(belowView);
            if (belowPosition != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(belowPosition) == mStickyHeadType) {
                // With a 40 px header and the next head row's top at 25, the offset is 25 - 40 =
                // -15, so the header rises by 15 px. It stays 0 when that row is not a head or its
                // top is not below the list's top.
                offset = belowView.getTop() - headHeight;
            }
        }
        if (mOnStickyChangeListener != null) {
            mOnStickyChangeListener.onScrollable(offset);
        }
    }

    private void notifyInVisible() {
        if (mOnStickyChangeListener != null) {
            mOnStickyChangeListener.onInVisible();
        }
    }

    /**
     * GridLayoutManager is a LinearLayoutManager, so both branches use the same lookup.
     */
    private static int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return -1;
    }
}
