/*
 * Holds one user's profile values, three account-binding flags with their display texts, and
 * invite and invoice states with their texts, all read through getters only. It implements
 * Serializable, so an instance can be written with Java object serialization, and every field is a
 * String or a boolean, so all of them are included.
 */
package com.welberex.zhunong.bean.my;

import java.io.Serializable;

public class PersonalInfo implements Serializable {
    private String tip;
    private String headerImage;
    private String loginName;
    /**
     * c_time is kept as an unparsed string; any date handling belongs to the caller.
     */
    private String c_time;
    private String nickName;
    private String sex;
    private String birthday;
    private String address;
    private String phone;
    private String education;
    private String profession;
    private String interest;
    private String wechatText;
    private String aliPayText;
    private String phoneText;
    /**
     * Both state flags use get-prefixed getters, getInviteState and getInvoiceState, while the
     * three bind flags use is-prefixed ones, so callers must use the exact names.
     */
    private boolean inviteState;
    private String inviteText;
    private boolean invoiceState;
    private String invoiceText;
    /**
     * Each bind flag reads false when never assigned, the same as an explicit false.
     */
    private boolean wechatBind;
    private boolean aliPayBind;
    private boolean phoneBind;
    private String inviteId;

    public String getTip() {
        return tip;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getC_time() {
        return c_time;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEducation() {
        return education;
    }

    public String getProfession() {
        return profession;
    }

    public String getInterest() {
        return interest;
    }

    public String getWechatText() {
        return wechatText;
    }

    public String getAliPayText() {
        return aliPayText;
    }

    public String getPhoneText() {
        return phoneText;
    }

    public boolean getInviteState() {
        return inviteState;
    }

    public String getInviteText() {
        return inviteText;
    }

    public boolean getInvoiceState() {
        return invoiceState;
    }

    public String getInvoiceText() {
        return invoiceText;
    }

    public boolean isWechatBind() {
        return wechatBind;
    }

    public boolean isAliPayBind() {
        return aliPayBind;
    }

    public boolean isPhoneBind() {
        return phoneBind;
    }

    public String getInviteId() {
        return inviteId;
    }
}
