/*
 * Wraps a price and a shop name under data; price is a string, so any arithmetic on it needs
 * parsing by the caller.
 */
package com.welberex.zhunong.bean.my;

public class ShopNewBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String price;
        private String shop_name;

        public String getPrice() {
            return price;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
