/*
 * Gson-mapped banner entry holding a type id, a redirect id and an image URL. Each value is read
 * from the JSON key named in its @SerializedName rather than from the field name.
 */
package com.welberex.zhunong.bean;

import com.google.gson.annotations.SerializedName;

public class ClaBannerModel {

    /**
     * Kept as a String, so compare type values as text.
     */
    @SerializedName("type_id")
    private String adType;
    @SerializedName("redirect_id")
    private String redirectId;
    @SerializedName("cat_img")
    private String picUrl;

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(String redirectId) {
        this.redirectId = redirectId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
