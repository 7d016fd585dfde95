/*
 * Response whose data holds price_post and real_price as strings; the class only reads them and
 * never assigns either.
 */
package com.welberex.zhunong.bean.tasks;

public class WithdrawRedBagBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String price_post;
        private String real_price;

        public String getPrice_post() {
            return price_post;
        }

        public String getReal_price() {
            return real_price;
        }
    }
}
