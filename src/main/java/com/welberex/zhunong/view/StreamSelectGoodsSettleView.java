/*
 * Builds a white horizontal bar in code from two text views: a select-all button on the left and a
 * selected count that takes the rest of the width. Callers set the count from the current
 * selection, attach the button's click listener, and switch the button between an enabled red look
 * and a disabled grey look. The bar starts at zero selected with the button disabled.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberex.zhunong.utils.DensityUtils;

import java.util.Collection;

/**
 * Bottom bar of goods selection for a live: a "全选" (select all) button and the number of goods
 * selected so far.
 */
public class StreamSelectGoodsSettleView extends LinearLayout {

    private final TextView mTvSelectAll;
    private final TextView mTvCount;

    public StreamSelectGoodsSettleView(Context context) {
        this(context, null);
    }

    public StreamSelectGoodsSettleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dip2px(context, 15);
        setPadding(padding, 0, padding, 0);
        mTvSelectAll = new TextView(context);
        mTvSelectAll.setText("全选");
        mTvSelectAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvSelectAll.setGravity(Gravity.CENTER);
        addView(mTvSelectAll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTvCount = new TextView(context);
        mTvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvCount.setTextColor(Color.parseColor("#222222"));
        mTvCount.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 lets the count fill the rest of the bar. END gravity pushes its
        // text to the right edge.
        addView(mTvCount, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        setCount(null);
        setSelectAllState(false);
    }

    public void setCount(Collection<?> selected) {
        // Only the collection's size is used, and null counts as 0. For example, three selected
        // items show "已选 3 件".
        mTvCount.setText("已选 " + (selected == null ? 0 : selected.size()) + " 件");
    }

    public void setOnSelectAllClickListener(OnClickListener listener) {
        mTvSelectAll.setOnClickListener(listener);
    }

    /**
     * Whether select all can be used.
     */
    public void setSelectAllState(boolean enable) {
        // Disabling blocks clicks as well as greying the text. A listener set earlier is kept but
        // is not called while the button is disabled.
        mTvSelectAll.setEnabled(enable);
        mTvSelectAll.setTextColor(enable ? Color.parseColor("#FF3A44") : Color.parseColor("#CCCCCC"));
    }
}
