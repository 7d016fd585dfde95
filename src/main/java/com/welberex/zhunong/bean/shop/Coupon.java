/*
 * Describes one coupon read from JSON through Gson, with @SerializedName mapping snake_case keys
 * such as coupons_id and can_use onto camelCase fields. Most members are plain accessors. getPrice
 * shortens the stored price text for display, and two boolean helpers turn integer flags into
 * yes/no answers.
 */
package com.welberex.zhunong.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Coupon implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -5176623139364542094L;

    @SerializedName("coupons_id")
    private String couponId;
    /**
     * These three fields have no annotation, so they bind to the JSON keys name, content and
     * price.
     */
    private String name, content, price;
    @SerializedName(value = "time_limit")
    private String timeLimit;
    @SerializedName(value = "price_limit_desc")
    private String priceLimitDesc;
    @SerializedName(value = "can_use")
    private int canUse;
    @SerializedName(value = "is_checked")
    private int checked;


    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Throws NullPointerException when price is null, and it cuts characters without rounding.
     * Traces: "1234.56" gives "1234", "123.45" gives "123", "9.99" gives "9.9", "12.50" gives
     * "12.5", and "5" is returned unchanged.
     */
    public String getPrice() {
        // Keep a whole part longer than three digits uncut, dropping any decimals
        int dot = price.indexOf('.');
        int intLen = dot < 0 ? price.length() : dot;
        if(intLen>3){
            return price.substring(0, intLen);
        }
        // Otherwise shorten to three characters, keeping one digit after a trailing decimal point
        if(price.length()>3){
            String sr =price.substring(0, 3);
            if(sr.endsWith(".")){
                return price.substring(0, 4);
            }
            return sr;
        }else{
            return price;
        }

    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getPriceLimitDesc() {
        return priceLimitDesc;
    }

    public void setPriceLimitDesc(String priceLimitDesc) {
        this.priceLimitDesc = priceLimitDesc;
    }

    public int getCanUse() {
        return canUse;
    }

    /**
     * True only for the value 1; any other int, including the 0 left when can_use is absent, means
     * the coupon is unusable.
     */
    public boolean canUse(){
        return canUse==1;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public int getChecked() {
        return checked;
    }

    /**
     * Checked means the value 2, not 1; a missing is_checked key leaves 0, which reads as
     * unchecked.
     */
    public boolean isChecked() {
        return checked == 2;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

}
