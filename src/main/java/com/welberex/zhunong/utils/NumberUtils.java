package com.welberex.zhunong.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Short forms of counts: 12345 becomes 1.2w (or 1.2k with kBool for thousands), 1.2亿 for
 * hundreds of millions.
 */
public class NumberUtils {

    private static final BigDecimal THOUSAND = new BigDecimal(1000);
    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);
    private static final BigDecimal HUNDRED_MILLION = new BigDecimal(100000000);

    private NumberUtils() {
    }

    public static String formatNum(String num, boolean kBool) {
        BigDecimal value = parse(num);
        if (value == null) {
            return "0";
        }
        if (value.compareTo(TEN_THOUSAND) < 0) {
            if (kBool && value.compareTo(THOUSAND) >= 0) {
                return trim(value.divide(THOUSAND, 1, RoundingMode.DOWN)) + "k";
            }
            return trim(value);
        }
        if (value.compareTo(HUNDRED_MILLION) < 0) {
            return trim(value.divide(TEN_THOUSAND, 1, RoundingMode.DOWN)) + "w";
        }
        return trim(value.divide(HUNDRED_MILLION, 1, RoundingMode.DOWN)) + "亿";
    }

    /**
     * Values from ten thousand up are shown in 万 with two decimals, e.g. 123456 gives 12.34万.
     */
    public static String formatBigNum(String num) {
        BigDecimal value = parse(num);
        if (value == null) {
            return "0";
        }
        if (value.compareTo(TEN_THOUSAND) < 0) {
            return trim(value);
        }
        if (value.compareTo(HUNDRED_MILLION) < 0) {
            return trim(value.divide(TEN_THOUSAND, 2, RoundingMode.DOWN)) + "万";
        }
        return trim(value.divide(HUNDRED_MILLION, 2, RoundingMode.DOWN)) + "亿";
    }

    /**
     * The number rounded half up to two decimals, e.g. "0.505" gives "0.51"; "0" when not a number.
     */
    public static String formateRate(String num) {
        BigDecimal value = parse(num);
        if (value == null) {
            return "0";
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The text as a double; 0 when it is not a number, e.g. empty or a lone ".".
     */
    public static double parseDouble(String num) {
        BigDecimal value = parse(num);
        return value == null ? 0 : value.doubleValue();
    }

    private static BigDecimal parse(String num) {
        if (TextUtils.isEmpty(num)) {
            return null;
        }
        try {
            return new BigDecimal(num.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String trim(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        return stripped.scale() < 0 ? stripped.setScale(0).toPlainString() : stripped.toPlainString();
    }
}
