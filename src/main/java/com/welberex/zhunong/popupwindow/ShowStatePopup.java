/*
 * Shows a transparent popup with a background, an icon and a text from popup_show_state. Chained
 * setters store values, and build() applies them. onViewCreated looks up the three views, so build
 * needs it to have run first or the view fields are null.
 */
package com.welberex.zhunong.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.welberex.zhunong.R;

public class ShowStatePopup extends BasePopup {

    private LinearLayout llLayout;
    private AppCompatImageView imageView;
    private AppCompatTextView tvTitle;

    /**
     * Background used by default; passing 0 keeps the layout's own background.
     */
    private int layoutBackgroundResId = R.drawable.shape_popup_state_background;
    /**
     * Stays 0 unless set, and then the layout's own image is kept.
     */
    private int stateImageViewResId;
    private String stateText;

    public ShowStatePopup(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }


    public ShowStatePopup(Fragment fragment) {
        super(fragment);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onViewCreated(View view) {
        llLayout = view.findViewById(R.id.ll_layout);
        imageView = view.findViewById(R.id.iv);
        tvTitle = view.findViewById(R.id.tv_title);
    }

    public ShowStatePopup setLayoutBackgroundResId(@DrawableRes int layoutBackgroundResId) {
        this.layoutBackgroundResId = layoutBackgroundResId;
        return this;
    }

    public ShowStatePopup setStateImageViewResId(@DrawableRes int stateImageViewResId) {
        this.stateImageViewResId = stateImageViewResId;
        return this;
    }

    public ShowStatePopup setStateText(String stateText) {
        this.stateText = stateText;
        return this;
    }

    /**
     * Applies only non-zero resource ids and non-empty text, leaving the layout's own values
     * otherwise, and returns this for chaining.
     */
    public ShowStatePopup build() {
        if (layoutBackgroundResId != 0) {
            llLayout.setBackgroundResource(layoutBackgroundResId);
        }
        if (stateImageViewResId != 0) {
            imageView.setImageResource(stateImageViewResId);
        }

        if (!StringUtils.isEmpty(stateText)) {
            tvTitle.setText(stateText);
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_show_state;
    }
}
