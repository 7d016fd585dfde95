/*
 * Holds one page of goods under data: filter carries the current page and the page count, and list
 * carries the goods on that page. Nothing here assigns the fields, so an unfilled response leaves
 * data null, and no nested getter can be reached without a null check.
 */
package com.welberex.zhunong.bean.mall;

import java.util.List;

public class SpecialGoodsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private FilterBean filter;
        private List<ListBean> list;

        public FilterBean getFilter() {
            return filter;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class FilterBean {
            /**
             * page and page_count are the only paging information in this payload; both read 0
             * when absent.
             */
            private int page;
            private int page_count;

            public int getPage() {
                return page;
            }

            public int getPage_count() {
                return page_count;
            }
        }

        public static class ListBean {
            private String pic;
            private String goods_name;
            /**
             * self_label_id may be null or empty, and its elements are returned exactly as stored.
             */
            private List<String> self_label_id;
            private String virtual_sales;
            private String shopping_num;
            /**
             * Prices, sales and counts are all strings, so formatting or comparing them as numbers
             * needs parsing first.
             */
            private String original_price;
            private String detail_url;
            private String goods_id;
            private String goods_price;

            public String getPic() {
                return pic;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public List<String> getSelf_label_id() {
                return self_label_id;
            }

            public String getVirtual_sales() {
                return virtual_sales;
            }

            public String getShopping_num() {
                return shopping_num;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_price() {
                return goods_price;
            }
        }
    }
}
