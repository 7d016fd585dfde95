/*
 * Wraps one response string in a DataBean; both the wrapper field and the string are null until
 * filled.
 */
package com.welberex.zhunong.bean.pay;

public class PayNewBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String response;

        public String getResponse() {
            return response;
        }
    }
}
