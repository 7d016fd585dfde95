/*
 * Holds a response whose data object has four strings: the share count, the nick name, the mobile
 * number and the method.
 */
package com.welberex.zhunong.bean;

public class CheckSharesToBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The share count is a string, so callers must parse it before doing any arithmetic.
         */
        private String shares_num;
        private String nick_name;
        private String mobile;
        private String method;

        public String getShares_num() {
            return shares_num;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMethod() {
            return method;
        }
    }
}
