/*
 * Models a home page response made of a pending order, a banner image list, two goods lists, a
 * time_line block, one store goods block and a coupon surplus string. Two goods types nest their
 * own Group_infoBean, and GoodsBean nests its own Time_lineBean, which shadows the outer one by
 * scope. Writable state after loading is limited to a goods row's show and type flags and the
 * order's close_time, which subTime counts down toward zero.
 */
package com.welberex.zhunong.bean.fast;

import java.util.List;

public class IndexV3Bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single object rather than a list, and null when nothing sets it.
         */
        private OrdersBean orders;
        private List<String> img_banner;
        /**
         * Holds GoodsBean rows with group and time data, while goods_normal holds the smaller
         * GoodsNormalBean rows.
         */
        private List<GoodsBean> goods;
        private List<GoodsNormalBean> goods_normal;
        private Time_lineBean time_line;
        private Store_goodsBean store_goods;
        /**
         * Kept as a string, so parse it before any numeric use.
         */
        private String luxury_coupon_surplus;

        public OrdersBean getOrders() {
            return orders;
        }

        public List<String> getImg_banner() {
            return img_banner;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<GoodsNormalBean> getGoods_normal() {
            return goods_normal;
        }

        public Time_lineBean getTime_line() {
            return time_line;
        }

        public Store_goodsBean getStore_goods() {
            return store_goods;
        }

        public String getLuxury_coupon_surplus() {
            return luxury_coupon_surplus;
        }

        /**
         * show and type both default to false and are the two fields with setters, so they can be
         * changed on a loaded row.
         */
        public static class GoodsBean {
            private boolean type;
            private boolean show;
            private String goods_id;
            private String link_price;
            private Group_infoBean group_info;
            private String link_id;
            private String goods_name;
            /**
             * A list of label id strings, null when nothing sets it.
             */
            private List<String> serviceLabelId;
            private String counts;
            private String pic;
            /**
             * Resolves to GoodsBean.Time_lineBean, which has only a status flag, not the outer
             * Time_lineBean with its message and times.
             */
            private Time_lineBean time_line;
            /**
             * An int tag that reads 0 when nothing sets it.
             */
            private int user_goods_tag;

            public boolean isType() {
                return type;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getLink_price() {
                return link_price;
            }

            public Group_infoBean getGroup_info() {
                return group_info;
            }

            public String getLink_id() {
                return link_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public List<String> getServiceLabelId() {
                return serviceLabelId;
            }

            public String getCounts() {
                return counts;
            }

            public String getPic() {
                return pic;
            }

            public Time_lineBean getTime_line() {
                return time_line;
            }

            public boolean isShow() {
                return show;
            }

            public int getUser_goods_tag() {
                return user_goods_tag;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public void setType(boolean type) {
                this.type = type;
            }

            /**
             * Four string values for this goods row, separate from GoodsNormalBean.Group_infoBean,
             * which has only person_num and ad_price.
             */
            public static class Group_infoBean {
                private String can_buy_num;
                private String ad_price;
                private String person_num;
                private String luckey_rate;

                public String getCan_buy_num() {
                    return can_buy_num;
                }

                public String getAd_price() {
                    return ad_price;
                }

                public String getPerson_num() {
                    return person_num;
                }

                public String getLuckey_rate() {
                    return luckey_rate;
                }
            }

            public static class Time_lineBean {
                private boolean status;

                public boolean isStatus() {
                    return status;
                }
            }
        }

        public static class GoodsNormalBean {
            private String pic;
            private String goods_type;
            /**
             * Resolves to GoodsNormalBean.Group_infoBean by scope, not the one nested in
             * GoodsBean.
             */
            private Group_infoBean group_info;
            private String goods_name;
            private String sale;
            private String goods_price;
            private String goods_id;

            public String getPic() {
                return pic;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public Group_infoBean getGroup_info() {
                return group_info;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSale() {
                return sale;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public static class Group_infoBean {
                private String person_num;
                private String ad_price;

                public String getPerson_num() {
                    return person_num;
                }

                public String getAd_price() {
                    return ad_price;
                }
            }
        }

        /**
         * Holds an order's close_time as an int counter next to show, pay_price, oid and goods_id;
         * setClose_time and subTime are the only ways to change it.
         */
        public static class OrdersBean {
            private int close_time;
            private boolean show;
            private String pay_price;
            private String oid;
            private String goods_id;

            public int getClose_time() {
                return close_time;
            }

            public boolean isShow() {
                return show;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getOid() {
                return oid;
            }

            public String getGoods_id() {
                return goods_id;
            }

            /**
             * Accepts any int, including negatives, which subTime then leaves unchanged.
             */
            public void setClose_time(int close_time) {
                this.close_time = close_time;
            }

            /**
             * Decrements by one per call and stops at zero, so starting at 2, three calls give 1,
             * 0 and 0. Nothing here schedules the calls, so the value only changes when something
             * invokes this method.
             */
            public void subTime() {
                if (close_time > 0) {
                    close_time--;
                }
            }
        }

        /**
         * Outer time_line block with a status message, start and end times and a status flag; the
         * Time_lineBean nested in GoodsBean carries only the flag.
         */
        public static class Time_lineBean {
            private String status_msg;
            private String start_time;
            private String end_time;
            private boolean status;

            public String getStatus_msg() {
                return status_msg;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public boolean isStatus() {
                return status;
            }
        }

        /**
         * A single store goods block of string values; is_show is a String here, unlike the
         * boolean show flags elsewhere, so it has to be compared as text.
         */
        public static class Store_goodsBean {
            private String goods_price;
            private String coupon_num;
            private String max_num;
            private String is_show;
            private String goods_type;
            private String goods_id;
            private String link_id;

            public String getGoods_price() {
                return goods_price;
            }

            public String getCoupon_num() {
                return coupon_num;
            }

            public String getMax_num() {
                return max_num;
            }

            public String getIs_show() {
                return is_show;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getLink_id() {
                return link_id;
            }
        }
    }
}
