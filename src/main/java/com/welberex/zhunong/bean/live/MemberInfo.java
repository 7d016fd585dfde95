/*
 * Describes the member viewing a live room as decoded by Gson: id, nickname, avatar, role and
 * level flags, a balance and a follow status. Every value is kept as a String, so flags and
 * amounts must be parsed or compared as text by callers.
 */
package com.welberex.zhunong.bean.live;

import com.google.gson.annotations.SerializedName;

public class MemberInfo {

    @SerializedName("member_id")
    private String memberId;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("head_image")
    private String headerImage;
    /**
     * is_anchor and is_present_live_manage are string flags held as anchorStatus and manageStatus;
     * their values are passed through unchanged.
     */
    @SerializedName("is_anchor")
    private String anchorStatus;
    /**
     * level and level_new have no annotation, so Gson fills them from JSON keys spelled exactly
     * like the field names, and both are kept.
     */
    private String level;
    private String level_new;
    @SerializedName("is_present_live_manage")
    private String manageStatus;
    /**
     * diamond_balance is stored as text, so it must be parsed before any arithmetic.
     */
    @SerializedName("diamond_balance")
    private String balance;
    /**
     * fav_status is stored as followStatus, and no check is made on its value.
     */
    @SerializedName("fav_status")
    private String followStatus;

    public String getLevel_new() {
        return level_new;
    }

    public void setLevel_new(String level_new) {
        this.level_new = level_new;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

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

    public String getAnchorStatus() {
        return anchorStatus;
    }

    public void setAnchorStatus(String anchorStatus) {
        this.anchorStatus = anchorStatus;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getManageStatus() {
        return manageStatus;
    }

    public void setManageStatus(String manageStatus) {
        this.manageStatus = manageStatus;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
