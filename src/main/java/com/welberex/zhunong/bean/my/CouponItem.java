/*
 * Holds one coupon: price, limit price, name, start and end time, explanation and coupon type, all
 * as strings.
 */
package com.welberex.zhunong.bean.my;

public class CouponItem {
    private String price;
    private String limitPrice;
    private String name;
    private String startTime;
    private String endTime;
    private String explain;
    /**
     * couponType is a string rather than an int code, so it is compared as text.
     */
    private String couponType;

    public String getPrice() {
        return price;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExplain() {
        return explain;
    }

    public String getCouponType() {
        return couponType;
    }
}
