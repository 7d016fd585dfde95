/*
 * Holds one bank entry decoded from JSON by Gson. Each private field is filled from the key named
 * in its @SerializedName annotation and read or replaced through a plain getter and setter pair.
 * All eight values, the default flag included, are kept as strings exactly as they arrive, with no
 * parsing or checking, and a key missing from the JSON leaves its field null.
 */
package com.welberex.zhunong.bean.my.bank;

import com.google.gson.annotations.SerializedName;

public class BankBean {

    @SerializedName("bank_id")
    private String bankId;
    @SerializedName("bank_num")
    private String bankNum;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("bank_type")
    private String bankType;
    /**
     * A string rather than a boolean, so callers compare against whatever text the JSON sends;
     * nothing here converts it.
     */
    @SerializedName("is_default")
    private String isDefault;
    @SerializedName("bg_img")
    private String bgImg;
    @SerializedName("bg_icon")
    private String bgIcon;
    @SerializedName("phone")
    private String phone;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getBgIcon() {
        return bgIcon;
    }

    public void setBgIcon(String bgIcon) {
        this.bgIcon = bgIcon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
