package com.welberex.zhunong.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Whether a screen is currently in the foreground (resumed).
 */
public class ActivityForeground {

    private ActivityForeground() {
    }

    public static boolean isForeground(LifecycleOwner owner) {
        return owner != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
