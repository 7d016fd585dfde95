/*
 * Holds one msg string at the top level, with no data wrapper.
 */
package com.welberex.zhunong.bean.my.bank;

public class UnbindCardCodeBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
