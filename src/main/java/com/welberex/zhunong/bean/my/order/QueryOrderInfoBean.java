/*
 * Carries a single msg string, null unless filled.
 */
package com.welberex.zhunong.bean.my.order;

public class QueryOrderInfoBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
