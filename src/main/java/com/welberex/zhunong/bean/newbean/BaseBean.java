/*
 * Carries an int status and a msg string, 0 and null until filled.
 */
package com.welberex.zhunong.bean.newbean;

public class BaseBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
