/*
 * Wraps a single balance string under data; it must be parsed before any arithmetic.
 */
package com.welberex.zhunong.bean.my;

public class WithdrawBalanceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
