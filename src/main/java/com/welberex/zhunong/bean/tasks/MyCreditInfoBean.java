/*
 * Response with an integer status, a message and a data object holding one credit value as a
 * string.
 */
package com.welberex.zhunong.bean.tasks;

public class MyCreditInfoBean {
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
        private String credit;

        public String getCredit() {
            return credit;
        }
    }
}
