/*
 * init rebuilds every tab from scratch, and setPosition restyles all tabs so only the selected one
 * is dark, 18 sp and bold. A tap goes to the listener first and moves the selection only when the
 * listener returns true or no listener is set. The selected index survives init, clamped into the
 * new range of tabs.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * Row of text tabs at the top of the live pages; the selected tab is bigger and bold. A tap asks
 * the listener, which accepts the selection by returning true.
 */
public class LiveTabLayout extends LinearLayout {

    public interface OnTabClickListener {
        boolean onTabClick(int position);
    }

    /**
     * Starts empty, so setPosition before init is rejected by its range check.
     */
    private TextView[] mTabs = new TextView[0];
    private OnTabClickListener mListener;
    /**
     * -1 means nothing is selected yet; the first init then clamps it to 0.
     */
    private int mPosition = -1;

    public LiveTabLayout(Context context) {
        this(context, null);
    }

    public LiveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Builds count tabs titled from titles.
     */
    public void init(int count, String[] titles) {
        removeAllViews();
        mTabs = new TextView[count];
        int padding = DensityUtils.dip2px(getContext(), 12);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            // Missing or too few titles leave the extra tabs with empty text instead of failing.
            tab.setText(titles != null && i < titles.length ? titles[i] : "");
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> {
                if (mListener == null || mListener.onTabClick(position)) {
                    setPosition(position);
                }
            });
            mTabs[i] = tab;
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // mPosition is reset to -1 so setPosition's equality check does not skip styling the new
        // tabs. With 3 tabs and a previous position of 4, the clamp gives 2; from -1 it gives 0.
        // With count 0 the clamp gives 0, which setPosition rejects, leaving -1.
        int selected = mPosition;
        mPosition = -1;
        setPosition(Math.max(0, Math.min(selected, count - 1)));
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    public void setPosition(int position) {
        // Reselecting the current tab, or an index outside the tabs, does nothing.
        if (position == mPosition || position < 0 || position >= mTabs.length) {
            return;
        }
        mPosition = position;
        for (int i = 0; i < mTabs.length; i++) {
            boolean select = i == position;
            mTabs[i].setTextColor(select ? Color.parseColor("#222222") : Color.parseColor("#757575"));
            mTabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, select ? 18 : 15);
            mTabs[i].setTypeface(select ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
