/*
 * Unlock record response. Its data holds a list of strings, min and max datelist strings, a
 * thirty_days list of date and price pairs, and an other_info list of strings.
 */
package com.welberex.zhunong.bean.tasks;

import java.util.List;

public class UnlockRecordBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> list;
        private String min_datelist;
        private String max_datelist;
        /**
         * Nothing here ties the length to thirty; the list holds whatever entries were supplied.
         */
        private List<ThirtyDaysBean> thirty_days;
        private List<String> other_info;

        public List<String> getList() {
            return list;
        }

        public String getMin_datelist() {
            return min_datelist;
        }

        public String getMax_datelist() {
            return max_datelist;
        }

        public List<ThirtyDaysBean> getThirty_days() {
            return thirty_days;
        }

        public List<String> getOther_info() {
            return other_info;
        }

        /**
         * Both the date and the price are strings, so a chart or list must parse them before use.
         */
        public static class ThirtyDaysBean {
            private String datelist;
            private String price;

            public String getDatelist() {
                return datelist;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
