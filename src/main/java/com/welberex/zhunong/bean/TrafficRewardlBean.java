/*
 * Models a data block with an invite_order string and a list of per-month rows, each holding
 * month, order_price and money as strings.
 */
package com.welberex.zhunong.bean;

import java.util.List;

public class TrafficRewardlBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String invite_order;
        private List<ListBean> list;

        public String getInvite_order() {
            return invite_order;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String month;
            /**
             * Amounts are kept as strings, so any sum or comparison needs parsing first.
             */
            private String order_price;
            private String money;

            public String getMonth() {
                return month;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
