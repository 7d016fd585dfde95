/*
 * Holds one diamond record: diamond count, pay time and price as strings, and payType as an int
 * code that reads 0 when unfilled.
 */
package com.welberex.zhunong.bean.my;

public class DiamondRecord {
    private String diamondNum;
    private String payTime;
    private String price;
    private int payType;

    public String getDiamondNum() {
        return diamondNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPrice() {
        return price;
    }

    public int getPayType() {
        return payType;
    }
}
