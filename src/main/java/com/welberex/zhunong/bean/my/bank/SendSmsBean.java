/*
 * Holds a top-level msg beside a data object whose only value is txn_time, kept as an unparsed
 * string.
 */
package com.welberex.zhunong.bean.my.bank;

public class SendSmsBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String txn_time;

        public String getTxn_time() {
            return txn_time;
        }
    }
}
