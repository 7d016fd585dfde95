package com.welberex.zhunong.utils;

import android.util.Log;

/**
 * Debug log output under one tag. Long messages are split because logcat cuts lines at about 4 KB.
 */
public class LogUtils {

    private static final String TAG = "zhunong";
    // Characters a piece: a char is at most 3 bytes in UTF-8, so a piece stays under 4 KB.
    private static final int MAX_LENGTH = 1000;

    private LogUtils() {
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void showLog(String message) {
        String text = String.valueOf(message);
        for (int i = 0; i < text.length(); i += MAX_LENGTH) {
            Log.d(TAG, text.substring(i, Math.min(text.length(), i + MAX_LENGTH)));
        }
    }
}
