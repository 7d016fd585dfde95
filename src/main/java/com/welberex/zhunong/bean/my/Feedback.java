/*
 * Groups FeedbackItem lists under four uppercase JSON keys, one list per key, with plain accessors
 * and no merging between them.
 */
package com.welberex.zhunong.bean.my;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feedback {

    /**
     * Gson leaves a list null when its key is missing from the response, and nothing here puts an
     * empty list in its place, so each getter can return null.
     */
    @SerializedName("SERVICE_ADVICE")
    private List<FeedbackItem> serviceAdviceList;

    @SerializedName("GOODS_ADVICE")
    private List<FeedbackItem> goodsAdviceList;

    @SerializedName("SYSTEM_ADVICE")
    private List<FeedbackItem> systemAdviceList;

    /**
     * The four keys are matched case-sensitively, so a lowercase other_advice key would not fill
     * this field.
     */
    @SerializedName("OTHER_ADVICE")
    private List<FeedbackItem> otherAdviceList;

    public List<FeedbackItem> getServiceAdviceList() {
        return serviceAdviceList;
    }

    public void setServiceAdviceList(List<FeedbackItem> serviceAdviceList) {
        this.serviceAdviceList = serviceAdviceList;
    }

    public List<FeedbackItem> getGoodsAdviceList() {
        return goodsAdviceList;
    }

    public void setGoodsAdviceList(List<FeedbackItem> goodsAdviceList) {
        this.goodsAdviceList = goodsAdviceList;
    }

    public List<FeedbackItem> getSystemAdviceList() {
        return systemAdviceList;
    }

    public void setSystemAdviceList(List<FeedbackItem> systemAdviceList) {
        this.systemAdviceList = systemAdviceList;
    }

    public List<FeedbackItem> getOtherAdviceList() {
        return otherAdviceList;
    }

    public void setOtherAdviceList(List<FeedbackItem> otherAdviceList) {
        this.otherAdviceList = otherAdviceList;
    }
}
