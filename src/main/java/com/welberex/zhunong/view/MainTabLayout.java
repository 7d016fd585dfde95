/*
 * Builds five equal-width cells in code, each a FrameLayout holding a centred title; the fourth
 * cell also holds a MyBadgeView near its top. A tap on a cell only reports its position. The
 * highlight moves only when the caller calls setIndex, so the caller decides which tab is shown.
 * setNumBadge forwards the count to that single badge.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * The main screen's bottom bar of five tabs (home, stored value, mall, the 淘客堂 feed with the
 * cart badge, mine). A tap reports the tab's position; setIndex marks the shown tab.
 */
public class MainTabLayout extends LinearLayout {

    private static final String[] TITLES = {"首页", "储值", "易购", "淘客堂", "我的"};
    /**
     * Index into TITLES of the cell that gets the badge: 3, the fourth title.
     */
    private static final int BADGE_INDEX = 3;
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int SELECT_COLOR = Color.parseColor("#FF3A44");

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final TextView[] mTabs = new TextView[TITLES.length];
    private final MyBadgeView mBadge;
    private OnTabClickListener mListener;

    public MainTabLayout(Context context) {
        this(context, null);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // Held in a local because mBadge is final and can only be assigned once, after the loop.
        MyBadgeView badge = null;
        for (int i = 0; i < TITLES.length; i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(context);
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            cell.addView(tab, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            if (i == BADGE_INDEX) {
                badge = new MyBadgeView(context);
                FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                // The badge is centred horizontally at the top, then shifted right of centre by
                // the 24 dp left margin and down by 4 dp.
                badgeParams.leftMargin = DensityUtils.dip2px(context, 24);
                badgeParams.topMargin = DensityUtils.dip2px(context, 4);
                cell.addView(badge, badgeParams);
            }
            cell.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onTabClick(position);
                }
            });
            mTabs[i] = tab;
            // Width 0 with weight 1 splits the bar's width evenly among the five cells.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mBadge = badge;
        // Starts with the first tab highlighted.
        setIndex(0);
    }

    public void setClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    public void setIndex(int index) {
        // An index outside 0 to 4 leaves every tab in the normal colour.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(i == index ? SELECT_COLOR : NORMAL_COLOR);
        }
    }

    public void setNumBadge(int num) {
        // BADGE_INDEX lies within TITLES, so the constructor always sets mBadge; zero, negative
        // and above-99 counts are handled by MyBadgeView.setNum.
        mBadge.setNum(num);
    }
}
