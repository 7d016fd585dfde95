/*
 * Wraps a msg and an order_no under data; the same two fields sit one level deeper, under
 * prepay_result, in HlbAvanceBindPayBeans.
 */
package com.welberex.zhunong.bean.my.bank;

public class HlbAvanceBindPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg;
        private String order_no;

        public String getMsg() {
            return msg;
        }

        public String getOrder_no() {
            return order_no;
        }
    }
}
