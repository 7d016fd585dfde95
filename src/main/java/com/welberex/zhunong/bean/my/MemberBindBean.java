/*
 * Binds a subset of snake_case member keys to camel-case fields through Gson's @SerializedName, so
 * Gson reads and writes JSON under keys such as member_id and wx_id while Java code uses the
 * camel-case accessors. All values are Strings, left null when a key is absent from the input.
 */
package com.welberex.zhunong.bean.my;

import com.google.gson.annotations.SerializedName;

public class MemberBindBean {
    @SerializedName("member_id")
    private String memberId;
    @SerializedName("login_name")
    private String loginName;

    /**
     * The value = form means the same as the plain string form used elsewhere; no alternate key
     * names are listed, so only wx_id maps here.
     */
    @SerializedName(value = "wx_id")
    private String wechatId;
    @SerializedName("wx_num")
    private String wechatNum;
    /**
     * Bound to the plain real_name key, so it holds whatever real_name the JSON carries.
     */
    @SerializedName("real_name")
    private String wechatRealName;

    @SerializedName("ali_num")
    private String aliNum;
    @SerializedName("ali_real_name")
    private String aliRealName;
    @SerializedName("ali_openid")
    private String aliOpenid;
    @SerializedName("ali_id")
    private String aliId;

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public String getWechatRealName() {
        return wechatRealName;
    }

    public void setWechatRealName(String wechatRealName) {
        this.wechatRealName = wechatRealName;
    }

    public String getAliNum() {
        return aliNum;
    }

    public void setAliNum(String aliNum) {
        this.aliNum = aliNum;
    }

    public String getAliRealName() {
        return aliRealName;
    }

    public void setAliRealName(String aliRealName) {
        this.aliRealName = aliRealName;
    }

    public String getAliOpenid() {
        return aliOpenid;
    }

    public void setAliOpenid(String aliOpenid) {
        this.aliOpenid = aliOpenid;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getAliId() {
        return aliId;
    }

    public void setAliId(String aliId) {
        this.aliId = aliId;
    }
}
