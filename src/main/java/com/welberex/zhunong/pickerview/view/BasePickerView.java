/*
 * Builds a full-size root layer holding a white panel pinned to the bottom; subclasses put their
 * bar, e.g. from createTopBar, and their content into mContentContainer. show adds the root to the
 * decor view and slides the panel up over 250 ms, while dismiss takes it off at once without an
 * animation. mShowing makes repeated show or dismiss calls do nothing.
 */
package com.welberex.zhunong.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * Bottom sheet that a picker shows over its screen (or over a given decor view): an optionally
 * dimmed background and a white panel sliding up from the bottom.
 */
public abstract class BasePickerView {

    protected final Context mContext;
    protected final LinearLayout mContentContainer;
    private final FrameLayout mRootView;
    private final ViewGroup mDecorView;
    private boolean mShowing;

    protected BasePickerView(Context context, ViewGroup decorView, boolean outSideCancelable, boolean dimBackground) {
        mContext = context;
        if (decorView == null && context instanceof Activity) {
            // With no decor view given, an Activity's content view is used; with another context
            // mDecorView stays null and show does nothing.
            decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        mDecorView = decorView;
        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(dimBackground ? Color.parseColor("#60000000") : Color.TRANSPARENT);
        // Clickable even when taps outside should not dismiss, so touches on the dimmed area never
        // reach the screen below.
        mRootView.setClickable(true);
        if (outSideCancelable) {
            mRootView.setOnClickListener(v -> dismiss());
        }
        mContentContainer = new LinearLayout(context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(Color.WHITE);
        // The panel takes its own taps, so a tap inside it never reaches the root's dismiss
        // listener.
        mContentContainer.setClickable(true);
        mRootView.addView(mContentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * The built-in bar: cancel on the left, the title in the middle, submit on the right.
     */
    protected View createTopBar(String cancelText, int cancelColor, String title, int titleColor, int titleSize,
                                int titleBgColor, String submitText, int submitColor, int buttonSize,
                                View.OnClickListener onSubmit) {
        RelativeLayout bar = new RelativeLayout(mContext);
        bar.setBackgroundColor(titleBgColor);
        // 15 dp of side padding on the two buttons, and a bar 44 dp tall set below.
        int padding = DensityUtils.dip2px(mContext, 15);
        TextView cancel = text(cancelText, cancelColor, buttonSize);
        cancel.setPadding(padding, 0, padding, 0);
        // Cancel only dismisses; submit runs the caller's listener, which is left to dismiss the
        // picker itself if it should close.
        cancel.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(cancel, cancelParams);
        TextView titleView = text(title, titleColor, titleSize);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The title is centred in the whole bar, apart from how wide the buttons are.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(titleView, titleParams);
        TextView submit = text(submitText, submitColor, buttonSize);
        submit.setPadding(padding, 0, padding, 0);
        submit.setOnClickListener(onSubmit);
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(submit, submitParams);
        bar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(mContext, 44)));
        return bar;
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(color);
        // Size in sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        // Skips a second add of the same root and the case of having no decor view.
        if (mShowing || mDecorView == null) {
            return;
        }
        mShowing = true;
        mDecorView.addView(mRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts one full panel height below its place and moves up to it.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        mContentContainer.startAnimation(animation);
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        // Removed at once; show can add the same root again later.
        mDecorView.removeView(mRootView);
    }
}
