/*
 * Pairs an int status with a DataBean holding one code string.
 */
package com.welberex.zhunong.bean.my.message;

public class PassCheckBean {
    /**
     * Reads 0 when never assigned.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
