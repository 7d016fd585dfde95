/*
 * Models a data block with a log list, video and cover strings, a balance, an int hi_coins count,
 * coins status and start strings, content and a car string.
 */
package com.welberex.zhunong.bean.fast;

import java.util.List;

public class PlanetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String car;
        /**
         * Each entry pairs log_time with change_value, both strings; the list is null when nothing
         * sets it.
         */
        private List<LogListBean> log_list;
        private String video;
        private String cover;
        private String balance;
        /**
         * The one numeric field here, an int defaulting to 0; balance and the other coin fields
         * are strings that need parsing for arithmetic.
         */
        private int hi_coins;
        private String coins_status;
        private String coins_start;
        private String content;

        public String getCar() {
            return car;
        }

        public List<LogListBean> getLog_list() {
            return log_list;
        }

        public String getVideo() {
            return video;
        }

        public String getCover() {
            return cover;
        }

        public String getBalance() {
            return balance;
        }

        public int getHi_coins() {
            return hi_coins;
        }

        public String getCoins_status() {
            return coins_status;
        }

        public String getCoins_start() {
            return coins_start;
        }

        public String getContent() {
            return content;
        }

        public static class LogListBean {
            private String log_time;
            private String change_value;

            public String getLog_time() {
                return log_time;
            }

            public String getChange_value() {
                return change_value;
            }
        }
    }
}
