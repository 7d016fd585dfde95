/*
 * Wraps a real name and a card value under data, both strings read through getters; neither is
 * masked or validated here.
 */
package com.welberex.zhunong.bean.my;

public class WithdawalSigningInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String real_name;
        private String card;

        public String getReal_name() {
            return real_name;
        }

        public String getCard() {
            return card;
        }
    }
}
