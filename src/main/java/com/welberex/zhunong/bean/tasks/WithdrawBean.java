/*
 * Response whose data holds two strings, creditPost and real_price, with no conversion to numbers
 * and no setters.
 */
package com.welberex.zhunong.bean.tasks;

public class WithdrawBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String creditPost;
        private String real_price;

        public String getCreditPost() {
            return creditPost;
        }

        public String getReal_price() {
            return real_price;
        }
    }
}
