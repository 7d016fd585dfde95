/*
 * Holds a list of seckill goods entries: name, stock and real counts, sales count, prices, picture
 * and ids. The goods id comes in two forms, goods_id as text and intGoodsId as an int. They are
 * kept as separate fields, and nothing in this class makes them agree.
 */
package com.welberex.zhunong.bean.newbean;

import java.util.List;

public class SkillGoodsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_name;
        private String num;
        /**
         * seckill_sales_num, begin and remind are ints and read 0 when never assigned, unlike the
         * string counts num and real_num, which read null.
         */
        private int seckill_sales_num;
        private int begin;
        private int remind;
        private String real_num;
        private String seckill_price;
        private String original_price;
        private String goods_pic;
        private String goods_id;
        private String seckill_active_id;
        private int intGoodsId;

        public String getGoods_name() {
            return goods_name;
        }

        public String getNum() {
            return num;
        }

        public int getSeckill_sales_num() {
            return seckill_sales_num;
        }

        public int getBegin() {
            return begin;
        }

        public int getRemind() {
            return remind;
        }

        public String getReal_num() {
            return real_num;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getSeckill_active_id() {
            return seckill_active_id;
        }

        public int getIntGoodsId() {
            return intGoodsId;
        }
    }
}
