/*
 * Holds a monthly ranking response. Its data object has coin totals as strings, an end date, a
 * list of ranked entries and the caller's own entry. The list entries and the caller's entry share
 * a head image, a nick name and a monthly gold count. Only the caller's entry adds a member id and
 * a rank.
 */
package com.welberex.zhunong.bean;

import java.util.List;

public class MyRankingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All four coin totals are strings, so they need parsing before any arithmetic.
         */
        private String gold_coins_talent;
        private String gold_coins_all;
        private String gold_coins;
        private String gold_coins_released;
        private String end_date;
        /**
         * Ranked entries carry no rank of their own, so a rank can come only from the order of the
         * list.
         */
        private List<ListBean> list;
        /**
         * The caller's own entry is separate from the list and carries its rank as a string.
         */
        private MyBean my;

        public String getGold_coins_talent() {
            return gold_coins_talent;
        }

        public String getGold_coins_all() {
            return gold_coins_all;
        }

        public String getGold_coins() {
            return gold_coins;
        }

        public String getGold_coins_released() {
            return gold_coins_released;
        }

        public String getEnd_date() {
            return end_date;
        }

        public List<ListBean> getList() {
            return list;
        }

        public MyBean getMy() {
            return my;
        }

        /**
         * Holds one ranked entry: a head image, a nick name and that entry's monthly gold count.
         */
        public static class ListBean {
            private String head_image;
            private String nick_name;
            private String gold_month;

            public String getHead_image() {
                return head_image;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getGold_month() {
                return gold_month;
            }
        }

        /**
         * Unlike ListBean, this entry adds a member id and an explicit ranking.
         */
        public static class MyBean {
            private String member_id;
            private String head_image;
            private String ranking;
            private String nick_name;
            private String gold_month;

            public String getMember_id() {
                return member_id;
            }

            public String getHead_image() {
                return head_image;
            }

            public String getRanking() {
                return ranking;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getGold_month() {
                return gold_month;
            }
        }
    }
}
