/*
 * Sizes views from the default display of the window manager by writing widths and heights
 * straight into each view's existing layout params; one method only returns the display width.
 * Results are truncated to int, and the view must already have layout params.
 */
package com.welberex.zhunong.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ViewUtils {

    /**
     * Sets the height to display height times proportion, so 1920 × 0.5 gives 960 pixels. The
     * params object is changed in place, so the new size shows on the view's next layout pass.
     */
    public static void getWindowHeightProportion(Context context, View view, double proportion) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        double value = height * proportion;
        view.getLayoutParams().height = (int) value;
    }
    public static void getWindowWidthProportion(Context context, View view, double proportion) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getWidth();
        double value = height * proportion;
        view.getLayoutParams().width = (int) value;
    }
    /**
     * Sets the view's width to the full display width.
     */
    public static void getWindowWight(Context context, View view) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        view.getLayoutParams().width = width;
    }
    public static int getWindowWights(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * Applies both ratios at once: a 1080 by 1920 display with ratios 0.8 and 0.25 gives 864 wide
     * and 480 high.
     */
    public static void getWindowProportion(Context context, View view, double widthRatio, double heightRatio) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (width * widthRatio);
        layoutParams.height = (int) (height * heightRatio);
    }
}
