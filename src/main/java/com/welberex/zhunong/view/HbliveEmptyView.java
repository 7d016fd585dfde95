/*
 * Builds its whole layout in code: a vertical, horizontally centred column of an image, a grey
 * message line and a red outlined action text, with 60 dp padding above and below. Callers pick
 * one of three drawables through the set…Image methods and set the message by resource id.
 * setOptionsText shows the action and attaches its click handler, and setOptionsVisibility can
 * hide it again without clearing its text or listener.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.DensityUtils;

/**
 * Empty state of the live lists: an image, a message and an optional action button (log in, open
 * network settings …).
 */
public class HbliveEmptyView extends LinearLayout {

    public interface OnOptionsClickListener {
        void onOptionsClick();
    }

    private final ImageView mIv;
    private final TextView mTv;
    private final TextView mTvOptions;

    public HbliveEmptyView(Context context) {
        this(context, null);
    }

    public HbliveEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DensityUtils.dip2px(context, 60);
        setPadding(0, padding, 0, padding);
        // The view sets its own match-parent width and wrap-content height params; a parent that
        // adds it with its own params replaces these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mIv = new ImageView(context);
        // The constructor already shows the default empty image, so setEmptyImage only matters for
        // switching back after another image was set.
        mIv.setImageResource(R.drawable.default_live_empty_img);
        addView(mIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTv = new TextView(context);
        mTv.setTextColor(Color.parseColor("#999999"));
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTv.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtils.dip2px(context, 12);
        addView(mTv, textParams);

        mTvOptions = new TextView(context);
        mTvOptions.setTextColor(Color.parseColor("#FF3A44"));
        mTvOptions.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvOptions.setGravity(Gravity.CENTER);
        int horizontal = DensityUtils.dip2px(context, 24);
        int vertical = DensityUtils.dip2px(context, 6);
        mTvOptions.setPadding(horizontal, vertical, horizontal, vertical);
        // The action's outline is a 1 dp red stroke with 16 dp corners on an otherwise unfilled
        // GradientDrawable, drawn behind the padded text.
        GradientDrawable background = new GradientDrawable();
        background.setStroke(DensityUtils.dip2px(context, 1), Color.parseColor("#FF3A44"));
        background.setCornerRadius(DensityUtils.dip2px(context, 16));
        mTvOptions.setBackground(background);
        // Kept GONE until setOptionsText is called, so by default it takes no space and its 20 dp
        // top margin adds no gap.
        mTvOptions.setVisibility(GONE);
        LayoutParams optionsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        optionsParams.topMargin = DensityUtils.dip2px(context, 20);
        addView(mTvOptions, optionsParams);
    }

    public void setEmptyImage() {
        mIv.setImageResource(R.drawable.default_live_empty_img);
    }

    public void setNoLoginImage() {
        mIv.setImageResource(R.drawable.hblive_empty_img);
    }

    public void setNoNetworkImage() {
        mIv.setImageResource(R.drawable.default_network);
    }

    public void setText(int resId) {
        mTv.setText(resId);
    }

    /**
     * Shows the action button with this text; a click runs the listener.
     */
    public void setOptionsText(int resId, OnOptionsClickListener listener) {
        mTvOptions.setText(resId);
        mTvOptions.setVisibility(VISIBLE);
        // Each call replaces the previous click listener; a null listener still shows the button,
        // and clicks on it then do nothing.
        mTvOptions.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOptionsClick();
            }
        });
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; text and click listener are kept, so making it
     * visible again restores the last action.
     */
    public void setOptionsVisibility(int visibility) {
        mTvOptions.setVisibility(visibility);
    }
}
