/*
 * Pairs an int status with a DataBean holding one orderStr string, read-only through getters.
 */
package com.welberex.zhunong.bean.pay;

public class AliPayBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderStr;

        public String getOrderStr() {
            return orderStr;
        }
    }
}
