/*
 * Response wrapper whose only field is a nested data object carrying an integer bank_sign_up value
 * and a message.
 */
package com.welberex.zhunong.bean.tasks;

public class BindCardBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int bank_sign_up;
        private String msg;

        public int getBank_sign_up() {
            return bank_sign_up;
        }

        public String getMsg() {
            return msg;
        }
    }
}
