/*
 * Read-only earnings response. Its data holds two summed totals as strings and a list of entries,
 * each with an image, a statistic_dec_num, an issue time and a statistic_inc_credit value.
 */
package com.welberex.zhunong.bean.tasks;

import java.util.List;

public class EarningsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The totals stay strings, so a caller that parses them as numbers must handle null or
         * non-numeric text.
         */
        private String sum_shares;
        private String sum_credit;
        private List<ListBean> list;

        public String getSum_shares() {
            return sum_shares;
        }

        public String getSum_credit() {
            return sum_credit;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry per list element; every value is a string, counts and times included.
         */
        public static class ListBean {
            private String img;
            private String statistic_dec_num;
            private String issue_time;
            private String statistic_inc_credit;

            public String getImg() {
                return img;
            }

            public String getStatistic_dec_num() {
                return statistic_dec_num;
            }

            public String getIssue_time() {
                return issue_time;
            }

            public String getStatistic_inc_credit() {
                return statistic_inc_credit;
            }
        }
    }
}
