/*
 * Wraps four strings under data: two money amounts, a title and content text. The amounts are
 * strings, so callers must parse them before doing arithmetic.
 */
package com.welberex.zhunong.bean.my;

public class PersonalWithdawBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String real_price_money;
        private String withdrawMoney;
        private String title;
        private String content;

        public String getReal_price_money() {
            return real_price_money;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
