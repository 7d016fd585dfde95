/*
 * Builds a price label by prefixing "¥" and shrinking parts of it to 60% size.
 */
package com.welberex.zhunong.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

/**
 * Prices as "¥12.50" with the "¥" and the decimals shown smaller.
 */
public class SpannablePriceUtils {

    private SpannablePriceUtils() {
    }

    public static SpannableString spannablePrice(String price) {
        String str = price == null ? "" : price;
        SpannableString spannableString = new SpannableString("¥" + str);
        spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int i = str.indexOf(".");
        if (i > -1) {
            // The prefix shifts indexes by one, so the span starts at the dot: "12.50" has its dot
            // at 2, and "¥12.50" gets ".50" shrunk from 3 to 6.
            spannableString.setSpan(new RelativeSizeSpan(0.6f), i + 1, str.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
