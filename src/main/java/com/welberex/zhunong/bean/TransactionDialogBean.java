/*
 * Immutable value object built in one constructor call from a flag and four strings, with getters
 * only; it is Serializable, and every field is a String or a boolean.
 */
package com.welberex.zhunong.bean;

import java.io.Serializable;

public class TransactionDialogBean implements Serializable {
    private String way;
    private String num;
    private boolean type;
    private String phone;
    private String nickName;

    /**
     * Argument order differs from field order, and four of the arguments are Strings, so swapped
     * phone and nickName arguments still compile.
     */
    public TransactionDialogBean(boolean type, String way, String phone, String nickName, String num) {
        this.type = type;
        this.way = way;
        this.phone = phone;
        this.nickName = nickName;
        this.num = num;
    }

    public String getWay() {
        return way;
    }

    public String getNum() {
        return num;
    }

    public boolean isType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }
}
