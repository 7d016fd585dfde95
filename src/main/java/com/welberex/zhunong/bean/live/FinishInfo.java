/*
 * Summarises a finished live session: the host's avatar and nickname, the session length, and the
 * earned and audience counters, filled by Gson through the annotated key names.
 */
package com.welberex.zhunong.bean.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class is Serializable with no declared serialVersionUID, so the JVM derives one from the
 * class shape, and adding or removing fields makes previously serialized copies unreadable.
 */
public class FinishInfo implements Serializable {

    @SerializedName("head_image")
    private String headerImage;
    @SerializedName("nick_name")
    private String nickName;
    /**
     * This is the only numeric field; it is filled straight from live_duration with no unit
     * conversion.
     */
    @SerializedName("live_duration")
    private long duration;
    /**
     * These counters stay as strings, so they can be shown as sent but must be parsed before any
     * comparison or sum.
     */
    @SerializedName("shell_num")
    private String shellNum;
    @SerializedName("sun_num")
    private String sunNum;
    /**
     * new_fav_num lands in newFansNum and show_see_num in personNum, so the Java names differ from
     * the JSON keys.
     */
    @SerializedName("new_fav_num")
    private String newFansNum;
    @SerializedName("show_see_num")
    private String personNum;
    @SerializedName("live_like_num")
    private String likeNum;


    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getShellNum() {
        return shellNum;
    }

    public void setShellNum(String shellNum) {
        this.shellNum = shellNum;
    }

    public String getSunNum() {
        return sunNum;
    }

    public void setSunNum(String sunNum) {
        this.sunNum = sunNum;
    }

    public String getNewFansNum() {
        return newFansNum;
    }

    public void setNewFansNum(String newFansNum) {
        this.newFansNum = newFansNum;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }
}
