/*
 * Models a data block with four strings, trade_method, phone, nick_name and num, readable only
 * through getters.
 */
package com.welberex.zhunong.bean;

public class WalletTransferBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The fields have no setters and no constructor assigns them, so nothing in this class writes
     * them.
     */
    public static class DataBean {
        private String trade_method;
        private String phone;
        private String nick_name;
        private String num;

        public String getTrade_method() {
            return trade_method;
        }

        public String getPhone() {
            return phone;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getNum() {
            return num;
        }
    }
}
