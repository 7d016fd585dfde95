/*
 * Converts between pixel, dp and sp units, measures text, reads the display, status bar and action
 * bar sizes, and changes a window's status bar and dim settings. Display metrics come from the
 * application's WindowManager in one pass and are kept in static fields that use -1 to mean "not
 * loaded". The first call to any of the six display getters fills all six at once. The status bar
 * height is cached the same way after its first lookup through an Activity, while the window
 * helpers change the Window they are given and keep no state.
 */
package com.welberex.zhunong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.welberex.zhunong.MyApp;

import java.lang.reflect.Field;

public class ScreenUtils {

    /**
     * Returns left plus width, which is the right edge of the text's bounding box, so a glyph
     * drawn right of the origin adds its offset; for example, left 2 and width 40 give 42.
     */
    public static int getTextWidth(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.left + bounds.width();
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale, and adds 0.5 before the int
     * cast so positive values round to the nearest whole number; for example, 47px at 3.0 gives
     * 15.67 + 0.5 = 16.17, which becomes 16.
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * applyDimension multiplies dp by the display density and the cast truncates, so 10dp at
     * density 1.5 is 15px but 3dp at 1.5 (4.5) becomes 4.
     */
    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Same as dp2px, except that sp is also scaled by the user's font size setting before the cast
     * truncates.
     */
    public static int sp2px(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** 通过资源ID获取到颜色 */
    @ColorInt
    public static int getColor(Context context, @ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * -1 means not yet read. realGetScreenSize overwrites all six fields together, so whichever
     * getter runs first fixes every value, and none is refreshed afterwards.
     */
    private static int sScreenWidth = -1;
    private static int sScreenHeight = -1;
    private static int sScreenRealWidth = -1;
    private static int sScreenRealHeight = -1;
    private static float sDensity = -1f;
    private static int sDensityDpi = -1;

    public static int getScreenWidth() {
        if (sScreenWidth == -1) {
            realGetScreenSize();
        }
        return sScreenWidth;
    }

    public static int getScreenHeight() {
        if (sScreenHeight == -1) {
            realGetScreenSize();
        }
        return sScreenHeight;
    }

    public static int getScreenRealWidth() {
        if (sScreenRealWidth == -1) {
            realGetScreenSize();
        }
        return sScreenRealWidth;
    }

    public static int getScreenRealHeight() {
        if (sScreenRealHeight == -1) {
            realGetScreenSize();
        }
        return sScreenRealHeight;
    }

    public static float getDensity() {
        if (sDensity == -1f) {
            realGetScreenSize();
        }
        return sDensity;
    }

    public static int getDensityDpi() {
        if (sDensityDpi == -1) {
            realGetScreenSize();
        }
        return sDensityDpi;
    }

    /**
     * MyApp.getInstance() must already be available. getMetrics reports the area available to
     * apps, which can leave out system decorations, while getRealMetrics reports the full display,
     * so the two pairs of sizes can differ.
     */
    private static void realGetScreenSize() {
        WindowManager wm = (WindowManager) MyApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        sScreenWidth = displayMetrics.widthPixels;
        sScreenHeight = displayMetrics.heightPixels;
        sDensity = displayMetrics.density;
        sDensityDpi = displayMetrics.densityDpi;
        DisplayMetrics realMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(realMetrics);
        sScreenRealWidth = realMetrics.widthPixels;
        sScreenRealHeight = realMetrics.heightPixels;
    }


    /**
     * Resolves actionBarSize from this context's theme and falls back to 0 when the theme does not
     * define it. The TypedArray is recycled only after the value has been read.
     */
    public static int getActionBarSize(Context context) {
        TypedArray actionbarSizeTypedArray = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = (int) actionbarSizeTypedArray.getDimension(0, 0);
        actionbarSizeTypedArray.recycle();
        return size;
    }

    /**
     * -1 until a lookup stores a value. A 0 from the visible-frame fallback is cached too, and
     * later calls do not retry it.
     */
    private static int sStatusBarSize = -1;

    public static int getStatusBarSize(Activity activity) {
        if (sStatusBarSize == -1) {
            realGetStatusBarSize(activity);
        }
        return sStatusBarSize;
    }


    /**
     * Tries three sources in order: the public status_bar_height dimen, then the same field read
     * by reflection from the internal R class when the identifier is not found, then the top of
     * the decor view's visible frame when no positive size was found. Any exception is printed and
     * the cache keeps its old value, so getStatusBarSize can return -1 and the next call tries
     * again.
     */
    private static void realGetStatusBarSize(Activity activity) {
        if (sStatusBarSize == -1) {
            try {
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId <= 0) {
                    // fall back to the internal dimen resource via reflection
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object o = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    resourceId = Integer.parseInt(field.get(o).toString());
                }
                if (resourceId > 0) {
                    sStatusBarSize = resources.getDimensionPixelSize(resourceId);
                }
                if (sStatusBarSize <= 0) {
                    Rect frame = new Rect();
                    // The top of the visible display frame is the distance from the window's top
                    // edge to the visible content, and that distance is used as the bar height.
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    sStatusBarSize = frame.top;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /** 全屏展示、状态栏变为activity背景颜色 */
    public static void setFullScreen(Activity activity) {
        setFullScreen(activity.getWindow(), Color.TRANSPARENT);
    }

    public static void setFullScreen(Activity activity, @ColorInt int statusBarColor) {
        setFullScreen(activity.getWindow(), statusBarColor);
    }

    public static void setFullScreen(Window window) {
        setFullScreen(window, Color.TRANSPARENT);
    }

    /**
     * From API 21 the content is laid out behind the status bar, which is painted statusBarColor;
     * LAYOUT_STABLE keeps the insets steady when system bars change. On API 19 and 20 only the
     * translucent status flag is set and statusBarColor is not used. Older versions are left
     * unchanged.
     */
    public static void setFullScreen(Window window, @ColorInt int statusBarColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(statusBarColor);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**设置屏幕背景透明度*/
    public static void setBackgroundAlpha(Activity context, float bgAlpha){
        // Changes to lp take effect only through setAttributes at the end. Only an alpha of
        // exactly 1 clears the dim flag; every other value turns on dimming behind the window.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if(bgAlpha == 1){
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
}
