/*
 * Wraps a type, phone, nickname and apply_num under data, all strings. getData() returns null
 * until data is assigned, so chained reads need a null check first.
 */
package com.welberex.zhunong.bean.my;

public class WithdrawIncomeUser {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String phone;
        private String nick_name;
        private String apply_num;

        public String getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getApply_num() {
            return apply_num;
        }
    }
}
