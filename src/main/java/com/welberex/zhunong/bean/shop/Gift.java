/*
 * Pairs a gift-activity description (act_desc) with its list of GiftTotal entries (gift_list),
 * both mapped from JSON by Gson. The list is returned as stored and is null when its key is
 * absent.
 */
package com.welberex.zhunong.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Gift {
    @SerializedName(value = "act_desc")
    private String actDesc;
    @SerializedName(value = "gift_list")
    private List<GiftTotal> giftList;

    public List<GiftTotal> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftTotal> giftList) {
        this.giftList = giftList;
    }

    public String getActDesc() {
        return actDesc;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }
}
