/*
 * Wraps a single orderNo string under data, read through getData().getOrderNo() and returned as
 * stored.
 */
package com.welberex.zhunong.bean.my;

public class ShopPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
