/*
 * Holds one cash coupon with money, message, name, time and image, all strings, so money must be
 * parsed before any arithmetic.
 */
package com.welberex.zhunong.bean.my;

public class CashCoupon {
    private String money;
    private String msg;
    private String name;
    private String time;
    private String image;

    public String getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }
}
