/*
 * Gson-mapped advertisement image with its ad type, redirect targets and a background colour
 * string. getColor turns that string into an ARGB int and falls back to DEFAULT_COLOR when parsing
 * fails.
 */
package com.welberex.zhunong.bean;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

public class ImageModel {
    /**
     * Returned by getColor whenever the colour string cannot be parsed.
     */
    private static final int DEFAULT_COLOR = 0xff454545;

    @SerializedName("ad_type")
    private int adType;

    @SerializedName("redirect_first_id")
    private String redirectFirstId;

    @SerializedName("redirect_url")
    private String redirectUrl;

    @SerializedName("redirect_id")
    private String redirectId;

    @SerializedName("ad_img")
    private String picUrl;

    /**
     * Raw string from JSON. Read it through getColor, which parses it on every call.
     */
    @SerializedName("color")
    private String color;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(String redirectId) {
        this.redirectId = redirectId;
    }

    /**
     * For example, "#FF0000" and "#80FF0000" parse directly. An unknown name, a malformed string
     * or a missing value throws inside Color.parseColor; the exception is caught and DEFAULT_COLOR
     * is returned.
     */
    public int getColor() {
        int reColor = DEFAULT_COLOR;
        try {
            reColor = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reColor;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRedirectFirstId() {
        return redirectFirstId;
    }

    public void setRedirectFirstId(String redirectFirstId) {
        this.redirectFirstId = redirectFirstId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
