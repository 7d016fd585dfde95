package com.welberex.zhunong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Compares the stored permission prompt time with now.
 */
public class TimeUtilsSetting {

    private static final long INTERVAL = 48 * 60 * 60 * 1000L;

    private TimeUtilsSetting() {
    }

    /**
     * True when end (yyyy-MM-dd HH:mm:ss) is at least 48 hours after start, or when either time
     * can't be read.
     */
    public static boolean timeCompare(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date startDate = format.parse(start);
            Date endDate = format.parse(end);
            return endDate.getTime() - startDate.getTime() >= INTERVAL;
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }
}
