/*
 * Keeps one last click time and button id shared by every caller. A click counts as fast only when
 * its id matches the last accepted click and it falls within the interval of that click.
 */
package com.welberex.zhunong.utils;

import android.os.SystemClock;

/**
 * Guards against double clicks: a second click on the same button within the interval is reported
 * as fast.
 */
public class ButtonUtils {

    private static final long DEFAULT_INTERVAL = 1000;

    private static long sLastClickTime;
    private static int sLastButtonId = -1;

    private ButtonUtils() {
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick(int buttonId, long interval) {
        long time = SystemClock.elapsedRealtime();
        long diff = time - sLastClickTime;
        // The check sLastClickTime > 0 makes the very first click not fast; with the same id,
        // clicks at 1000ms and 1500ms make the second fast, and one at 2100ms is not.
        if (sLastButtonId == buttonId && sLastClickTime > 0 && diff >= 0 && diff < interval) {
            return true;
        }
        // Only clicks that are not fast update the state, so repeats are measured from the last
        // accepted click.
        sLastClickTime = time;
        sLastButtonId = buttonId;
        return false;
    }
}
