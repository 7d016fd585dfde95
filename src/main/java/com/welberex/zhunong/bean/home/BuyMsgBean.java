/*
 * Carries one purchase-notice message decoded by Gson, where each @SerializedName maps a
 * snake_case JSON key to a camelCase field.
 */
package com.welberex.zhunong.bean.home;

import com.google.gson.annotations.SerializedName;

public class BuyMsgBean {

    @SerializedName("promotion_id")
    private String promotionId;
    /**
     * When a key is absent, Gson leaves the field at its Java default, so the two int fields read
     * as 0 and the String fields as null; 0 cannot be told apart from an explicit zero.
     */
    @SerializedName("live_show_status")
    private int liveShowStatus;
    @SerializedName("live_id")
    private String liveId;
    @SerializedName("show")
    private int show;
    @SerializedName("info")
    private String info;
    @SerializedName("anchor_id")
    private String anchorId;

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getLiveShowStatus() {
        return liveShowStatus;
    }

    public void setLiveShowStatus(int liveShowStatus) {
        this.liveShowStatus = liveShowStatus;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

}
