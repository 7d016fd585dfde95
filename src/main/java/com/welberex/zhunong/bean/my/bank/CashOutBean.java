/*
 * Carries the price, verify time and bank name read from a JSON response, each held as a raw
 * string.
 */
package com.welberex.zhunong.bean.my.bank;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 申请提现成功实体类
 */
public class CashOutBean{

    @SerializedName("price")
    private String price;
    @SerializedName("verify_time")
    private String verifyTime;
    @SerializedName("bank_name")
    private String bankName;

    /**
     * Builds a new Gson on each call and decodes the whole string into this class; a null or empty
     * input gives null, and malformed JSON throws Gson's JsonSyntaxException.
     */
    public static CashOutBean objectFromData(String str) {

        return new Gson().fromJson(str,CashOutBean.class);
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
