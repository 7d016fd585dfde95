/*
 * Holds a list of card records directly as data, with no wrapper object between; each record has a
 * display account number, bank, type, card_id, mobile and img_big.
 */
package com.welberex.zhunong.bean.my.bank;

import java.util.List;

public class NewMsgListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * account_number_show is returned as stored; this class builds or masks nothing from
         * card_id.
         */
        private String account_number_show;
        private String bank;
        private String type;
        private String card_id;
        private String mobile;
        private String img_big;

        public String getAccount_number_show() {
            return account_number_show;
        }

        public String getBank() {
            return bank;
        }

        public String getType() {
            return type;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getImg_big() {
            return img_big;
        }
    }
}
