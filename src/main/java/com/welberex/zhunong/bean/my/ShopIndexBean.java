/*
 * Wraps two values and one nested object under data: traffic_credits, multiple, and flow_goods
 * with a price, goods id and link id. Reading a nested value takes
 * getData().getFlow_goods().getGoods_price(), and either step throws a NullPointerException if
 * that level was never assigned.
 */
package com.welberex.zhunong.bean.my;

public class ShopIndexBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String traffic_credits;
        private String multiple;
        private Flow_goodsBean flow_goods;

        public String getTraffic_credits() {
            return traffic_credits;
        }

        public String getMultiple() {
            return multiple;
        }

        public Flow_goodsBean getFlow_goods() {
            return flow_goods;
        }

        public static class Flow_goodsBean {
            private String goods_price;
            private String goods_id;
            private String link_id;

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getLink_id() {
                return link_id;
            }
        }
    }
}
