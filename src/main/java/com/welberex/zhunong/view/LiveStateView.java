/*
 * Two padded, 18 dp tall text views sit side by side on a translucent background with 9 dp
 * corners. Every public setter goes through setState. It gives the state label a fresh rounded
 * background in its colour, then either hides the count or shows it formatted by
 * NumberUtils.formatNum with a viewer suffix. The int overloads only convert to a string first.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberex.zhunong.utils.DensityUtils;
import com.welberex.zhunong.utils.NumberUtils;

/**
 * Small pill on a live cover: the state ("直播中" / "回放" / "预告") on a coloured part and the
 * viewer count next to it.
 */
public class LiveStateView extends LinearLayout {

    private final TextView mTvState;
    private final TextView mTvNum;

    public LiveStateView(Context context) {
        this(context, null);
    }

    public LiveStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int radius = DensityUtils.dip2px(context, 9);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#66000000"));
        background.setCornerRadius(radius);
        setBackground(background);
        int padding = DensityUtils.dip2px(context, 6);
        mTvState = createText(context, padding);
        addView(mTvState, new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 18)));
        mTvNum = createText(context, padding);
        addView(mTvNum, new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 18)));
    }

    /**
     * Shared look of both labels: white, 10 sp, centred text with the given padding on the left
     * and right only.
     */
    private static TextView createText(Context context, int padding) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    private void setState(String state, int color, String num) {
        // The label's own background uses the same 9 dp radius as the outer pill, so the coloured
        // part fills the pill's first end.
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(DensityUtils.dip2px(getContext(), 9));
        mTvState.setBackground(background);
        mTvState.setText(state);
        // Null means no count at all: the count view goes GONE and the pill shrinks to the label;
        // setHerald uses this.
        if (num == null) {
            mTvNum.setVisibility(GONE);
        } else {
            mTvNum.setVisibility(VISIBLE);
            mTvNum.setText(NumberUtils.formatNum(num, false) + "人观看");
        }
    }

    public void setLiveState(String seeNum) {
        // A null count shows as "0" rather than being hidden, so the live and playback states
        // always show a count.
        setState("直播中", Color.parseColor("#FF3A44"), seeNum == null ? "0" : seeNum);
    }

    public void setLiveState(int seeNum) {
        // String.valueOf turns, for example, 1234 into "1234"; the final text then depends on
        // NumberUtils.formatNum.
        setLiveState(String.valueOf(seeNum));
    }

    public void setPlayback(String seeNum) {
        setState("回放", Color.parseColor("#4E93F2"), seeNum == null ? "0" : seeNum);
    }

    public void setPlayback(int seeNum) {
        setPlayback(String.valueOf(seeNum));
    }

    public void setHerald() {
        setState("预告", Color.parseColor("#FF9F2E"), null);
    }
}
