/*
 * One shared instance moves a player view between its screen and a floating overlay window.
 * showWindow saves the view's parent, its index and its layout params, detaches it, wraps it in a
 * FrameLayout and adds that frame to the WindowManager. dismissWindow removes the overlay, puts
 * the view back with the saved values and clears all fields. Because showWindow dismisses any
 * earlier window first, at most one window is held at a time.
 */
package com.welberex.zhunong.utils.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * Small floating window for a live player: showWindow moves the play view out of its screen into
 * an overlay window (needs the "draw over other apps" permission); dismissWindow puts it back
 * where it was.
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private FrameLayout mWindowView;
    private WindowManager mWindowManager;
    private View mPlayView;
    private ViewGroup mOriginalParent;
    private int mOriginalIndex;
    private ViewGroup.LayoutParams mOriginalParams;

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    /**
     * Settings.canDrawOverlays exists from API level 23.
     */
    public boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user can allow the overlay.
     */
    public void applyPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * A high (portrait) stream gets a 9:16 window, others 16:9, at the right edge of the screen.
     */
    public void showWindow(Context context, View playView, boolean isHigh) {
        // Without the permission nothing happens, so callers check first and use applyPermission
        // when it is missing.
        if (playView == null || !checkPermission(context)) {
            return;
        }
        // Dismissing first returns a view that is still floating to its parent before the saved
        // state is overwritten.
        dismissWindow();
        // The window manager and the frame come from the application context, so the overlay is
        // not bound to the calling activity's window.
        Context appContext = context.getApplicationContext();
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager == null) {
            return;
        }
        mPlayView = playView;
        mOriginalParent = (ViewGroup) playView.getParent();
        mOriginalParams = playView.getLayoutParams();
        if (mOriginalParent != null) {
            mOriginalIndex = mOriginalParent.indexOfChild(playView);
            // A view can have only one parent, so it must leave the old one before it is added to
            // the frame.
            mOriginalParent.removeView(playView);
        }
        mWindowView = new FrameLayout(appContext);
        mWindowView.addView(playView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        int shortSide = DensityUtils.dip2px(appContext, 110);
        // If dip2px gives 330 px for 110 dp, the long side is 330*16/9 = 586 px. A high stream
        // then gets a 330x586 window, any other a 586x330 one.
        int longSide = shortSide * 16 / 9;
        // FLAG_NOT_FOCUSABLE keeps key input and focus with the app behind the window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                isHigh ? shortSide : longSide, isHigh ? longSide : shortSide,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        // END gravity with x = 12 dp puts the window 12 dp from the right edge, centred
        // vertically.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        params.x = DensityUtils.dip2px(appContext, 12);
        mWindowManager.addView(mWindowView, params);
    }

    /**
     * Closes the window and returns the play view to its screen.
     */
    public void dismissWindow() {
        if (mWindowView == null) {
            return;
        }
        try {
            // removeViewImmediate throws IllegalArgumentException when the frame is not attached.
            // The exception is caught so the view is still restored.
            mWindowManager.removeViewImmediate(mWindowView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        mWindowView.removeAllViews();
        if (mOriginalParent != null && mPlayView != null) {
            // The parent may have fewer children now. A saved index of 3 with only 2 children left
            // puts the view at 2, the end.
            int index = Math.min(mOriginalIndex, mOriginalParent.getChildCount());
            mOriginalParent.addView(mPlayView, index, mOriginalParams);
        }
        // Clearing every field makes a second call return at once and drops the references to the
        // views.
        mWindowView = null;
        mWindowManager = null;
        mPlayView = null;
        mOriginalParent = null;
        mOriginalParams = null;
    }
}
