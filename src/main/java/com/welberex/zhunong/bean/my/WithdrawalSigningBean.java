/*
 * Wraps one hide_phone string under data; this class does no masking of its own.
 */
package com.welberex.zhunong.bean.my;

public class WithdrawalSigningBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String hide_phone;

        public String getHide_phone() {
            return hide_phone;
        }
    }
}
