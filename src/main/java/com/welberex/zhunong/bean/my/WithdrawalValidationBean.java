/*
 * Wraps one signStatus string under data; its values are not interpreted here.
 */
package com.welberex.zhunong.bean.my;

public class WithdrawalValidationBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String signStatus;

        public String getSignStatus() {
            return signStatus;
        }
    }
}
