/*
 * Holds a response with an int status, a message and a data object. The data object has three int
 * values: proportion, rate and proportion_tongzheng.
 */
package com.welberex.zhunong.bean;

public class ProportionBean {
    private int status;
    private DataBean data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * All three values are primitive ints, so a missing field reads 0 rather than null.
         */
        private int proportion;
        private int rate;
        private int proportion_tongzheng;

        public int getProportion() {
            return proportion;
        }

        public int getRate() {
            return rate;
        }

        public int getProportion_tongzheng() {
            return proportion_tongzheng;
        }
    }
}
