/*
 * Serializable coupon entry with read-only display fields and a few mutable ones: useable, first
 * and totalCount have setters, and toggle flips checked.
 */
package com.welberex.zhunong.bean.shop;

import java.io.Serializable;

public class OrderCoupon implements Serializable {
    /**
     * first and totalCount are ints that read 0 when absent, and both can be reset through their
     * setters.
     */
    private int first;
    private int totalCount;
    private boolean useable;
    private String price;
    private String limitPrice;
    private String name;
    private String text;
    private String startTime;
    private String endTime;
    private int checked;
    private String shopId;
    private String id;

    public int getFirst() {
        return first;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isUseable() {
        return useable;
    }

    public String getPrice() {
        return price;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getChecked() {
        return checked;
    }

    public String getShopId() {
        return shopId;
    }

    public String getId() {
        return id;
    }

    public void setUseable(boolean useable) {
        this.useable = useable;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Maps 1 to 0 and every other value to 1, so 0 becomes 1 and an unexpected 2 also becomes 1.
     */
    public void toggle() {
        checked = checked == 1 ? 0 : 1;
    }
}
