/*
 * Carries a single msg string, which is null when unfilled.
 */
package com.welberex.zhunong.bean.my;

public class CheckBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
