/*
 * Holds a msg string and a DataBean whose remind value is an int, 0 when never assigned.
 */
package com.welberex.zhunong.bean.newbean;

public class RemindBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int remind;

        public int getRemind() {
            return remind;
        }
    }
}
