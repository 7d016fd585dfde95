/*
 * Holds red packet settings as the strings the JSON carries and turns five of them into numbers on
 * demand. Each numeric getter parses its string on first use and caches the result in a companion
 * field that starts at -1, meaning not parsed yet. countdown, nowOpen and laterOpen stay as
 * strings.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPacketConfig implements Serializable {

    @SerializedName("default_num")
    private String defaultNum;
    /**
     * Gson builds instances through the implicit default constructor, so these -1 initialisers are
     * already set when parsing is done.
     */
    private int intNum = -1;
    @SerializedName("default_price")
    private String defaultAmount;
    private float floatAmount = -1; // 默认金额
    @SerializedName("min_envelopes")
    private String min;
    private float floatMin = -1; // 最小红包
    @SerializedName("max_envelopes")
    private String max;
    private float floatMax = -1; // 最大红包
    @SerializedName("min_price")
    private String minEvery;
    private float floatMinEvery = -1; // 最小平均
    @SerializedName("count_down")
    private String countdown;
    @SerializedName("instant_red_packet")
    private String nowOpen;
    @SerializedName("countdown_red_bag")
    private String laterOpen;

    public String getNowOpen() {
        return nowOpen;
    }

    public void setNowOpen(String nowOpen) {
        this.nowOpen = nowOpen;
    }

    public String getLaterOpen() {
        return laterOpen;
    }

    public void setLaterOpen(String laterOpen) {
        this.laterOpen = laterOpen;
    }

    public String getDefaultNum() {
        return defaultNum;
    }

    public void setDefaultNum(String defaultNum) {
        this.defaultNum = defaultNum;
    }

    public int getIntNum() {
        // For defaultNum "5" the first call stores and returns 5, and later calls reuse it. A null
        // or non-integer string such as "5.0" is caught, its stack trace printed, and -1 returned.
        // Since -1 is also the not-parsed mark, such a value is parsed again on every call.
        if (intNum == -1) {
            try {
                intNum = Integer.parseInt(defaultNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intNum;
    }

    public String getDefaultAmount() {
        return defaultAmount;
    }

    public void setDefaultAmount(String defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public float getFloatDefaultAmount() {
        // Same caching as getIntNum but with Float.parseFloat: "8.88" gives 8.88f, while a null or
        // unparsable string returns -1 after printing the error.
        if (floatAmount == -1) {
            try {
                floatAmount = Float.parseFloat(defaultAmount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return floatAmount;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public float getFloatMin() {
        // getFloatMin, getFloatMax and getFloatMinEvery all follow this pattern; nothing here
        // checks that min is below max.
        if (floatMin == -1) {
            try {
                floatMin = Float.parseFloat(min);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return floatMin;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public float getFloatMax() {
        if (floatMax == -1) {
            try {
                floatMax = Float.parseFloat(max);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return floatMax;
    }

    public String getMinEvery() {
        return minEvery;
    }

    public void setMinEvery(String minEvery) {
        this.minEvery = minEvery;
    }

    public float getFloatMinEvery() {
        if (floatMinEvery == -1) {
            try {
                floatMinEvery = Float.parseFloat(minEvery);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return floatMinEvery;
    }

    public String getCountdown() {
        // Stays a String: no numeric getter exists for the countdown, unlike the amounts above.
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }
}
