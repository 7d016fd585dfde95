/*
 * Holds three Gson-mapped String values read from invite_total, share_money and freeze_money, with
 * plain accessors and no defaults.
 */
package com.welberex.zhunong.bean.my;

import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("invite_total")
    private String inviteTotal;

    /**
     * Money amounts are kept as text, so they must be parsed before comparing or adding, and they
     * stay null when the key is missing.
     */
    @SerializedName("share_money")
    private String shareMoney;

    @SerializedName("freeze_money")
    private String freezeMoney;

    public String getInviteTotal() {
        return inviteTotal;
    }

    public void setInviteTotal(String inviteTotal) {
        this.inviteTotal = inviteTotal;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public String getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(String freezeMoney) {
        this.freezeMoney = freezeMoney;
    }
}
