/*
 * Turns raw orientation sensor degrees into landscape side changes. Only angles within 10 degrees
 * of 90 or 270 count. The listener hears only when the side differs from the last one stored.
 * mLeft starts true, so a first reading near 270 produces no callback. Readings arrive only after
 * enable() is called on this OrientationEventListener.
 */
package com.welberex.zhunong.utils;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 描述：传感器监听器
 */
public class LiveDetailOrientationEventListener extends OrientationEventListener {
    /**
     * 是否左横屏
     */
    private boolean mLeft = true;
    /**
     * 屏幕旋转监听器
     */
    private OnOrientationChangeListener mListener;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public LiveDetailOrientationEventListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        boolean left;
        // For example, 95 sets left to false and 265 sets it to true. 45 or 180 fall outside both
        // bands and are ignored, so portrait never triggers a callback.
        if (degrees > 80 && degrees < 100) {
            left = false;
        } else if (degrees > 260 && degrees < 280) {
            left = true;
        } else {
            return;
        }
        // Comparing with mLeft suppresses the many repeated readings inside one band.
        if (left != mLeft) {
            mLeft = left;
            if (mListener != null) {
                mListener.onOrientationChange(left);
            }
        }
    }

    /**
     * 设置屏幕旋转监听器
     *
     * @param listener 屏幕旋转监听器
     */
    public void setOnOrientationChangeListener(OnOrientationChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * 屏幕旋转监听器
     */
    public interface OnOrientationChangeListener {
        /**
         * 屏幕旋转
         *
         * @param left 是否为左横屏
         */
        void onOrientationChange(boolean left);
    }
}
