/*
 * Wraps bank type, bank name and bank id under data, all strings; bank_id is text, so leading
 * zeros or non-digit characters are kept as stored.
 */
package com.welberex.zhunong.bean.my.bank;

public class DistinguishCardBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bank_type;
        private String bank_name;
        private String bank_id;

        public String getBank_type() {
            return bank_type;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_id() {
            return bank_id;
        }
    }
}
