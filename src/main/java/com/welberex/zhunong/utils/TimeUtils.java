package com.welberex.zhunong.utils;

import java.util.Locale;

/**
 * Time formatting for players.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Seconds as mm:ss, or h:mm:ss from one hour up.
     */
    public static String formatDuration(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }
}
