/*
 * Wraps out_trade_no and pay_price under data, both strings; pay_price must be parsed before any
 * arithmetic.
 */
package com.welberex.zhunong.bean.my.bank;

public class PayTypeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String out_trade_no;
        private String pay_price;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPay_price() {
            return pay_price;
        }
    }
}
