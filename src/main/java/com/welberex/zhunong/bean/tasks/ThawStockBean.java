/*
 * Thaw stock response with a status, a message and data. The data pairs an index block with a
 * broken_line list of dated entries, and the index block nests an info block with a company, a num
 * and an Android address. Every level is read-only and reached through getters, so a caller walks
 * getData().getIndex().getInfo() and must null-check each step.
 */
package com.welberex.zhunong.bean.tasks;

import java.util.List;

public class ThawStockBean {
    private DataBean data;
    private int status;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Each member can be null on its own, so a present index does not guarantee that broken_line
     * is present.
     */
    public static class DataBean {
        private IndexBean index;
        /**
         * Kept in the order supplied; nothing here sorts it by create_time.
         */
        private List<BrokenLineBean> broken_line;

        public IndexBean getIndex() {
            return index;
        }

        public List<BrokenLineBean> getBroken_line() {
            return broken_line;
        }

        /**
         * Each point keeps every value as a string, status and id included, unlike the integer
         * status of the outer response.
         */
        public static class BrokenLineBean {
            private String create_time;
            private String statistic_dec_num;
            private String statistic_inc_yuanbao;
            private String img;
            private String status;
            private String id;
            private String credit;

            public String getCreate_time() {
                return create_time;
            }

            public String getStatistic_dec_num() {
                return statistic_dec_num;
            }

            public String getStatistic_inc_yuanbao() {
                return statistic_inc_yuanbao;
            }

            public String getImg() {
                return img;
            }

            public String getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }

            public String getCredit() {
                return credit;
            }
        }

        /**
         * Mixes types: user_shares_num and contract_yb are strings, while shares_five_num and
         * is_can_thaw are ints and are compared as numbers.
         */
        public static class IndexBean {
            private String user_shares_num;
            private InfoBean info;
            private int shares_five_num;
            /**
             * An int flag rather than a boolean, and 0 is also what it reads when the value is
             * absent, so a check against it cannot tell "not allowed" apart from "missing" if 0 is
             * the blocking value.
             */
            private int is_can_thaw;
            private String begin_time;
            private String contract_yb;

            public String getUser_shares_num() {
                return user_shares_num;
            }

            public InfoBean getInfo() {
                return info;
            }

            public int getShares_five_num() {
                return shares_five_num;
            }

            public int getIs_can_thaw() {
                return is_can_thaw;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public String getContract_yb() {
                return contract_yb;
            }

            /**
             * Three plain strings; android_address is held as text and is not checked as a link
             * here.
             */
            public static class InfoBean {
                private String company;
                private String num;
                private String android_address;

                public String getCompany() {
                    return company;
                }

                public String getNum() {
                    return num;
                }

                public String getAndroid_address() {
                    return android_address;
                }
            }
        }
    }
}
