/*
 * Models a list of goods, each with name, picture, price and id strings, a group_info block with
 * person count, group times and an ad price, and a time_line block holding only a status flag.
 * Every value is read-only through getters.
 */
package com.welberex.zhunong.bean.fast;

import java.util.List;

public class IndexGoodsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private Group_infoBean group_info;
            private String goods_name;
            private String pic;
            private String goods_price;
            private String goods_id;
            /**
             * Refers to the Time_lineBean nested in GoodsBean, which has only a boolean status.
             */
            private Time_lineBean time_line;

            public Group_infoBean getGroup_info() {
                return group_info;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPic() {
                return pic;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public Time_lineBean getTime_line() {
                return time_line;
            }

            public static class Group_infoBean {
                /**
                 * All three group values are strings, so arithmetic on them needs parsing first.
                 */
                private String person_num;
                private String group_times;
                private String ad_price;

                public String getPerson_num() {
                    return person_num;
                }

                public String getGroup_times() {
                    return group_times;
                }

                public String getAd_price() {
                    return ad_price;
                }
            }

            /**
             * status defaults to false when nothing sets it, as boolean fields do.
             */
            public static class Time_lineBean {
                private boolean status;

                public boolean isStatus() {
                    return status;
                }
            }
        }
    }
}
