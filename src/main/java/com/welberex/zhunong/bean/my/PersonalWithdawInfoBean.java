/*
 * Wraps a balance, a display count, a sign status, a text, and max and min limits under data, all
 * as strings.
 */
package com.welberex.zhunong.bean.my;

public class PersonalWithdawInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private String showNum;
        private String signStatus;
        private String txt;
        /**
         * max and min are strings with no parsing or range check here, so comparing an amount
         * against them needs numeric conversion by the caller.
         */
        private String max;
        private String min;

        public String getBalance() {
            return balance;
        }

        public String getShowNum() {
            return showNum;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public String getTxt() {
            return txt;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }
    }
}
