/*
 * Response wrapper with an outer message and a nested data object that holds its own message and
 * an integer bank_sign_up value.
 */
package com.welberex.zhunong.bean.tasks;

public class BankCardSignBean {
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String msg;
        private int bank_sign_up;

        public String getMsg() {
            return msg;
        }

        public int getBank_sign_up() {
            return bank_sign_up;
        }
    }
}
