/*
 * Holds the signed-in member's profile as Gson fills it from JSON, with @SerializedName tying each
 * snake_case key to a Java field, and plain getters and setters around every field. Nearly all
 * values stay Strings, even flags and balances, so callers compare or parse the text themselves.
 * copy, equals and hashCode cover only a subset of the fields: copy takes the fourteen String
 * fields from headerImage to new_level, while equals and hashCode share the thirteen from
 * headerImage to womanPublicNum. MyIndex nests this object as its "member" entry and relies on
 * copy and equals when copying or comparing itself.
 */
package com.welberex.zhunong.bean.my;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class MemberInfo {

    @SerializedName("head_image")
    private String headerImage;
    @SerializedName("nick_name")
    private String nickName;
    private String level;
    /**
     * The flag is kept as the raw String from the JSON, not a boolean, so callers decide which
     * text counts as set.
     */
    @SerializedName("is_anchor")
    private String anchor;
    @SerializedName("manage_type")
    private String manage;
    @SerializedName("is_authentication")
    private String auth;
    @SerializedName("look_is_authentication")
    private String authStatus;
    @SerializedName("wx_id")
    private String wechatId;
    @SerializedName("ali_id")
    private String aliPayId;
    @SerializedName("invite_mid")
    private String inviteId;
    @SerializedName("goddess_equity")
    private String womanOpen;
    @SerializedName("goddess_card_balance")
    private String womanBalance;
    @SerializedName("experience_card_balance")
    private String womanPublicNum;
    private String new_level;
    /**
     * The two role fields are ints, so Gson needs a number or numeric text under these keys; if
     * the key is absent the field stays 0.
     */
    @SerializedName("auth_role_1")
    private int authRoleOne;
    @SerializedName("auth_role_2")
    private int authRoleTwo;
    /**
     * The fields from here to timeoutMsg are taken by none of copy, equals or hashCode, so they
     * neither reach a copy nor change equality.
     */
    private boolean isHelper;
    private int helperLevel;
    private int channel;
    private boolean anchorStatus;
    private boolean adminLiveStatus;
    private String identity;
    private int province_identity;
    private String province_name;
    private String timeoutMsg;



    public int getProvince_identity() {
        return province_identity;
    }

    public void setProvince_identity(int province_identity) {
        this.province_identity = province_identity;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getTimeoutMsg() {
        return timeoutMsg;
    }

    public void setTimeoutMsg(String timeoutMsg) {
        this.timeoutMsg = timeoutMsg;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public boolean isAdminLiveStatus() {
        return adminLiveStatus;
    }

    public void setAdminLiveStatus(boolean adminLiveStatus) {
        this.adminLiveStatus = adminLiveStatus;
    }

    public boolean isAnchorStatus() {
        return anchorStatus;
    }

    public void setAnchorStatus(boolean anchorStatus) {
        this.anchorStatus = anchorStatus;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getHelperLevel() {
        return helperLevel;
    }

    public void setHelperLevel(int helperLevel) {
        this.helperLevel = helperLevel;
    }

    /**
     * The boolean field isHelper gets the accessor pair isHelper()/setHelper() rather than
     * getIsHelper().
     */
    public boolean isHelper() {
        return isHelper;
    }

    public void setHelper(boolean helper) {
        isHelper = helper;
    }

    public int getAuthRoleOne() {
        return authRoleOne;
    }

    public void setAuthRoleOne(int authRoleOne) {
        this.authRoleOne = authRoleOne;
    }

    public int getAuthRoleTwo() {
        return authRoleTwo;
    }

    public void setAuthRoleTwo(int authRoleTwo) {
        this.authRoleTwo = authRoleTwo;
    }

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getAliPayId() {
        return aliPayId;
    }

    public void setAliPayId(String aliPayId) {
        this.aliPayId = aliPayId;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getWomanOpen() {
        return womanOpen;
    }

    public void setWomanOpen(String womanOpen) {
        this.womanOpen = womanOpen;
    }

    public String getWomanBalance() {
        return womanBalance;
    }

    public void setWomanBalance(String womanBalance) {
        this.womanBalance = womanBalance;
    }

    public String getWomanPublicNum() {
        return womanPublicNum;
    }

    public void setWomanPublicNum(String womanPublicNum) {
        this.womanPublicNum = womanPublicNum;
    }

    public String getNew_level() {
        return new_level;
    }

    public void setNew_level(String new_level) {
        this.new_level = new_level;
    }

    /**
     * Builds a new instance and assigns the fourteen String fields one by one; the Strings are
     * immutable, so sharing the references is enough. The int and boolean fields and identity,
     * province_identity, province_name and timeoutMsg are not assigned, so in the result they hold
     * Java defaults (0, false, null) whatever this object holds.
     */
    public MemberInfo copy() {
        MemberInfo v = new MemberInfo();
        v.headerImage = this.headerImage;
        v.nickName = this.nickName;
        v.level = this.level;
        v.anchor = this.anchor;
        v.manage = this.manage;
        v.auth = this.auth;
        v.authStatus = this.authStatus;
        v.wechatId = this.wechatId;
        v.aliPayId = this.aliPayId;
        v.inviteId = this.inviteId;
        v.womanOpen = this.womanOpen;
        v.womanBalance = this.womanBalance;
        v.womanPublicNum = this.womanPublicNum;
        v.new_level = this.new_level;
        return v;
    }

    /**
     * Value equality over the thirteen String fields from headerImage to womanPublicNum, compared
     * with Objects.equals so that two nulls match. It rejects subclasses through the getClass
     * check and returns false at the first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MemberInfo that = (MemberInfo) o;
        if (!Objects.equals(headerImage, that.headerImage)) return false;
        if (!Objects.equals(nickName, that.nickName)) return false;
        if (!Objects.equals(level, that.level)) return false;
        if (!Objects.equals(anchor, that.anchor)) return false;
        if (!Objects.equals(manage, that.manage)) return false;
        if (!Objects.equals(auth, that.auth)) return false;
        if (!Objects.equals(authStatus, that.authStatus)) return false;
        if (!Objects.equals(wechatId, that.wechatId)) return false;
        if (!Objects.equals(aliPayId, that.aliPayId)) return false;
        if (!Objects.equals(inviteId, that.inviteId)) return false;
        if (!Objects.equals(womanOpen, that.womanOpen)) return false;
        if (!Objects.equals(womanBalance, that.womanBalance)) return false;
        // The last field's comparison is the result; new_level and the fields below it never take
        // part.
        return Objects.equals(womanPublicNum, that.womanPublicNum);
    }

    /**
     * Objects.hash takes exactly the thirteen fields equals compares, so equal objects get equal
     * hashes; a field added to one method has to be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(headerImage, nickName, level, anchor, manage, auth, authStatus, wechatId, aliPayId, inviteId, womanOpen, womanBalance, womanPublicNum);
    }
}
