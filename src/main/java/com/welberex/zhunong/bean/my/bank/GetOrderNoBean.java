/*
 * Wraps a single out_trade_no string under data, read through getData().getOut_trade_no() and
 * returned unchanged.
 */
package com.welberex.zhunong.bean.my.bank;

public class GetOrderNoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
