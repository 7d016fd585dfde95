/*
 * Wraps a card_id and an order_no under data, both strings read through getters and never set
 * here.
 */
package com.welberex.zhunong.bean.my.bank;

public class PreBindCardBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String card_id;
        private String order_no;

        public String getCard_id() {
            return card_id;
        }

        public String getOrder_no() {
            return order_no;
        }
    }
}
