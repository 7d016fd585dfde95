/*
 * Holds one bank card's display data (name, lastNum, icon, phone and bankId), exposed through
 * getters only, with no setters or constructor to change it.
 */
package com.welberex.zhunong.bean.pay;

public class UnionPayInfoBean {
    private String name;
    private String lastNum;
    private String icon;
    private String phone;
    private String bankId;

    public String getName() {
        return name;
    }

    public String getLastNum() {
        return lastNum;
    }

    public String getIcon() {
        return icon;
    }

    public String getPhone() {
        return phone;
    }

    public String getBankId() {
        return bankId;
    }
}
