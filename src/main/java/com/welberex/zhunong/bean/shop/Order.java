/*
 * Holds an order summary mapped from JSON by Gson, covering the ordered goods, addresses, gift,
 * coupons, prices, deductions and invoice and open flags. Amounts stay strings. isFullSubPrice,
 * isRedPacketPrice and isCouponPrice parse the cut-price, cut-packet and coupon-cut strings to
 * float and report whether each is non-zero, treating missing or unparsable text as zero. The
 * openItem list under goods_fund sits beside the is_open flag, but no code here ties the two
 * together.
 */
package com.welberex.zhunong.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Order{
    /**
     * An int, so an absent is_open reads as 0.
     */
    @SerializedName(value = "is_open")
    private int isOpen;

    @SerializedName(value = "goods_fund")
    private List<openItem> goodsFund;



    /**
     * A non-static inner class, so every instance is tied to an enclosing Order, and creating one
     * in code needs an Order instance, as in order.new openItem().
     */
    public class openItem {

        @SerializedName(value = "spread_spec")
        private String spreadSpec;
        @SerializedName(value = "spread_content")
        private String spreadContent;
        @SerializedName(value = "spread_short")
        private String spreadShort;
        /**
         * The spread item's own deduct value, separate from the outer Order's deduct, which is
         * read from integral_deduc.
         */
        private String deduct;


        public String getSpreadSpec() {
            return spreadSpec;
        }

        public void setSpreadSpec(String spreadSpec) {
            this.spreadSpec = spreadSpec;
        }

        public String getSpreadContent() {
            return spreadContent;
        }

        public void setSpreadContent(String spreadContent) {
            this.spreadContent = spreadContent;
        }

        public String getSpreadShort() {
            return spreadShort;
        }

        public void setSpreadShort(String spreadShort) {
            this.spreadShort = spreadShort;
        }

        public String getDeduct() {
            return deduct;
        }

        public void setDeduct(String deduct) {
            this.deduct = deduct;
        }
    }
    public List<openItem> getGoodsFund() {
        return goodsFund;
    }

    public void setGoodsFund(List<openItem> goodsFund) {
        this.goodsFund = goodsFund;
    }

    /**
     * The key short maps to shortName because short is a Java keyword and cannot be used as a
     * field name.
     */
    @SerializedName(value = "short")
    private String shortName;
    @SerializedName(value = "mphone")
    private String mphone;
    @SerializedName(value = "short_intro")
    private String shortIntro;
    @SerializedName(value = "integral_deduc")
    private String deduct;
    /**
     * Each Goods entry exposes its own parsed quantity and checked state, while the order totals
     * are separate string fields that are not computed from this list here.
     */
    @SerializedName(value = "goods_list")
    private List<Goods> goodsList;
    @SerializedName(value = "cut_price")
    private String cutPrice;
    @SerializedName(value = "cut_packet")
    private String cutPacket;
    @SerializedName(value = "coupons_cut_price")
    private String couponsCutPrice;
    @SerializedName(value = "goods_total_price")
    private String goodsTotalPrice;
    @SerializedName(value = "total_price")
    private String totalPrice;
    @SerializedName(value = "deliver_fee")
    private String deliverFee;
    @SerializedName(value = "can_use_integral")
    private String canUseIntegral;

    /**
     * An int, so an absent can_invoice reads as 0.
     */
    @SerializedName(value = "can_invoice")
    private int canInvoice;

    /**
     * integral binds to the key integral and is separate from can_use_integral, and both are raw
     * strings.
     */
    private String integral;
    private List<Address> address;
    private Gift gift;

    /**
     * Declared as ArrayList, so the getter and setter expose that concrete type, and Gson builds
     * an ArrayList for it.
     */
    private ArrayList<Coupon> coupons;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getDeduct() {
        return deduct;
    }

    public void setDeduct(String deduct) {
        this.deduct = deduct;
    }

    public List<Address> getAddress() {
        return address;
    }

    public void setAddress(List<Address> address) {
        this.address = address;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public String getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(String deliverFee) {
        this.deliverFee = deliverFee;
    }

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(ArrayList<Coupon> coupons) {
        this.coupons = coupons;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCanUseIntegral() {
        return canUseIntegral;
    }

    public void setCanUseIntegral(String canUseIntegral) {
        this.canUseIntegral = canUseIntegral;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }
    /**
     * Parses cutPrice as a float. A null, "" or "abc" value logs a stack trace and counts as 0, so
     * the result is false. "0.00" also gives false, while "5" or "-1" gives true.
     */
    public boolean isFullSubPrice() {
        float cutPriceFloat = 0;
        try {
            cutPriceFloat = Float.parseFloat(cutPrice);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return cutPriceFloat != 0;

    }

    public String getCutPacket() {
        return cutPacket;
    }

    public void setCutPacket(String cutPacket) {
        this.cutPacket = cutPacket;
    }
    /**
     * Applies the same rule to cutPacket, so "0" gives false and "2.5" gives true.
     */
    public boolean isRedPacketPrice() {
        float cutPriceFloat = 0;
        try {
            cutPriceFloat = Float.parseFloat(cutPacket);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return cutPriceFloat != 0;

    }
    public String getCouponsCutPrice() {
        return couponsCutPrice;
    }

    public void setCouponsCutPrice(String couponsCutPrice) {
        this.couponsCutPrice = couponsCutPrice;
    }
    /**
     * Applies the same rule to couponsCutPrice, and a tiny value such as "0.000001" still parses
     * to non-zero and returns true.
     */
    public boolean isCouponPrice() {
        float cutPriceFloat = 0;
        try {
            cutPriceFloat = Float.parseFloat(couponsCutPrice);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return cutPriceFloat != 0;

    }
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getMphone() {
        return mphone;
    }

    public void setMphone(String mphone) {
        this.mphone = mphone;
    }

    public int getCanInvoice() {
        return canInvoice;
    }

    public void setCanInvoice(int canInvoice) {
        this.canInvoice = canInvoice;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
