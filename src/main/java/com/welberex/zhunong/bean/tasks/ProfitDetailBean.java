/*
 * Profit detail response: status and message, plus data that holds three credit strings and a list
 * of tabs.
 */
package com.welberex.zhunong.bean.tasks;

import java.util.List;

public class ProfitDetailBean {
    private int status;
    private DataBean data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String credit;
        private String creditBuy;
        /**
         * Stored as its own value, not computed from credit and creditBuy.
         */
        private String creditTotal;
        private List<TabsBean> tabs;

        public String getCredit() {
            return credit;
        }

        public String getCreditBuy() {
            return creditBuy;
        }

        public String getCreditTotal() {
            return creditTotal;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        /**
         * Each tab pairs an integer key with a display name, so tabs can be matched by the numeric
         * key instead of by the name text.
         */
        public static class TabsBean {
            private int key;
            private String name;

            public int getKey() {
                return key;
            }

            public String getName() {
                return name;
            }
        }
    }
}
