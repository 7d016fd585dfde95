/*
 * Forwards every onScrollChanged callback of a NestedScrollView, with the new and old scroll
 * offsets, to at most one registered listener.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that reports every scroll position change to an OnScrollListener.
 */
public class ListenScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollListener mListener;

    public ListenScrollView(Context context) {
        this(context, null);
    }

    public ListenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first, so the scroll view's own handling is done before the listener reacts;
        // with no listener set, the change is simply not reported.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
