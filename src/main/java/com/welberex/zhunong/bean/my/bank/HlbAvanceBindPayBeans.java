/*
 * Wraps msg and order_no two levels deep, under data and then prepay_result, so reading order_no
 * takes getData().getPrepay_result().getOrder_no(); an unassigned level at either step throws a
 * NullPointerException.
 */
package com.welberex.zhunong.bean.my.bank;

public class HlbAvanceBindPayBeans {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Prepay_resultBean prepay_result;

        public Prepay_resultBean getPrepay_result() {
            return prepay_result;
        }

        public static class Prepay_resultBean {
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
}
