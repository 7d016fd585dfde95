/*
 * Base for popups built on BasePopupWindow. Every constructor calls the overridable initPopup hook
 * right after the superclass is set up. The content view is inflated from the layout id a subclass
 * supplies. The class also offers a bottom slide-in and slide-out animation pair. It can dismiss
 * after a delay through a main-looper Handler, optionally followed by a one-shot Runnable.
 */
package com.welberex.zhunong.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.welberex.zhunong.R;

import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description: 弹层基类
 */
public abstract class BasePopup extends BasePopupWindow {

    /**
     * Because this is bound to the main looper, delayed dismissals run on the UI thread no matter
     * which thread schedules them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept until the next delayed dismissal fires, then cleared so it runs once; a second
     * delayDismissWith before that replaces it.
     */
    private Runnable dismissWithRunnable;
    protected Map<String, Object> mMap;

    public BasePopup(Dialog dialog) {
        super(dialog);
        initPopup();
    }

    public BasePopup(Dialog dialog, int width, int height) {
        super(dialog, width, height);
        initPopup();
    }

    public BasePopup(Context context) {
        super(context);
        initPopup();
    }

    public BasePopup(Context context, int width, int height) {
        super(context, width, height);
        initPopup();
    }

    public BasePopup(Fragment fragment) {
        super(fragment);
        initPopup();
    }

    public BasePopup(Fragment fragment, int width, int height) {
        super(fragment, width, height);
        initPopup();
    }

    /**
     * Called from inside each constructor, so fields a subclass initialises in its own
     * declarations are not yet set when this runs.
     */
    protected void initPopup() {

    }

    /**
     * Returns this so the call can be chained while building the popup.
     */
    public BasePopupWindow setAnimationBottom() {
        setShowAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_in));
        setDismissAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_out));
        return this;
    }

    protected abstract int getLayoutId();

    @Override
    public View onCreateContentView() {
        return createPopupById(getLayoutId());
    }

    /**
     * 延时100ms dismiss
     */
    public void delayDismiss() {
        delayDismiss(100);
    }

    /**
     * 延时dismiss
     *
     * @param delay 延时毫秒
     */
    public void delayDismiss(long delay) {
        // Negative delays become 0. Each call posts its own dismissal without removing earlier
        // ones, and whichever fires first also runs and clears the Runnable.
        if (delay < 0) delay = 0;
        mHandler.postDelayed(() -> {
            dismiss();
            if (dismissWithRunnable != null) {
                dismissWithRunnable.run();
                dismissWithRunnable = null;
            }
        }, delay);
    }

    /**
     * 延时dismiss With Runnable
     *
     * @param delay    延时毫秒
     * @param runnable 回调
     */
    public void delayDismissWith(long delay, Runnable runnable) {
        dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

}
