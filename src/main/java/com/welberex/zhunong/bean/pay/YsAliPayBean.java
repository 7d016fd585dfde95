/*
 * Wraps a nested DataBean whose only field is alipay_token_id; both levels expose getters only.
 */
package com.welberex.zhunong.bean.pay;

public class YsAliPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String alipay_token_id;

        public String getAlipay_token_id() {
            return alipay_token_id;
        }
    }
}
