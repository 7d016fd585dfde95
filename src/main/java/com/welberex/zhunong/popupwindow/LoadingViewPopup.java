/*
 * Shows the popup_loading layout with a transparent background; each constructor forwards its
 * Context, Fragment or Dialog host to BasePopup and then clears the background color.
 */
package com.welberex.zhunong.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.welberex.zhunong.R;

/**
 * 显示加载动画
 */
public class LoadingViewPopup extends BasePopup{

    public LoadingViewPopup(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public LoadingViewPopup(Fragment fragment) {
        super(fragment);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public LoadingViewPopup(Dialog dialog) {
        super(dialog);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_loading;
    }
}
