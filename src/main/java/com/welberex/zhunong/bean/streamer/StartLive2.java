/*
 * Response that Gson fills when a live starts: host nickname and head image, an IM app id and
 * sign, and three lists of Motion items for stickers, pulled backgrounds and green screen. The
 * list getters do not return the stored fields directly but pass them through LiveUtils, so what a
 * setter stores and what the matching getter returns can differ.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;
import com.welberex.zhunong.utils.LiveUtils;

import java.util.ArrayList;

public class StartLive2 {
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("head_image")
    private String headerImage;
    /**
     * Parsed as a long; when the key is absent the field keeps its default of 0.
     */
    @SerializedName("im_appid")
    private long imAppId;
    @SerializedName("sign")
    private String sign;
    @SerializedName("sticker")
    private ArrayList<Motion> motionList;
    @SerializedName("pull_back_list")
    private ArrayList<Motion> backgroundList;
    @SerializedName("green_sreen_list")
    private ArrayList<Motion> greenList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public long getImAppId() {
        return imAppId;
    }

    public void setImAppId(long imAppId) {
        this.imAppId = imAppId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public ArrayList<Motion> getMotionList() {
        // The raw field, null when "sticker" was missing, is handed to LiveUtils.getMotionList on
        // each call, so every read reflects the field's current contents.
        return LiveUtils.getMotionList(motionList);
    }

    public void setMotionList(ArrayList<Motion> motionList) {
        this.motionList = motionList;
    }

    public ArrayList<Motion> getBackgroundList() {
        return LiveUtils.getMotionList(backgroundList);
    }

    public void setBackgroundList(ArrayList<Motion> backgroundList) {
        this.backgroundList = backgroundList;
    }

    public ArrayList<Motion> getGreenList() {
        // Green-screen entries go through LiveUtils.getGreenList, unlike the other two lists.
        return LiveUtils.getGreenList(greenList);
    }

    public void setGreenList(ArrayList<Motion> greenList) {
        this.greenList = greenList;
    }
}
