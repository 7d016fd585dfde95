/*
 * Holds the result of creating an anchor order under data: the goods id, the order ids, the pay
 * price and an order close time.
 */
package com.welberex.zhunong.bean.my;

public class CreateAnchorOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goods_id;
        private String order_ids;
        private String pay_price;
        /**
         * order_close_time is the only int here, and it reads 0 when absent.
         */
        private int order_close_time;

        public String getGoods_id() {
            return goods_id;
        }

        public String getOrder_ids() {
            return order_ids;
        }

        public String getPay_price() {
            return pay_price;
        }

        public int getOrder_close_time() {
            return order_close_time;
        }
    }
}
