/*
 * Paged response wrapper in which data holds the current page, the page count and a list of
 * ListBean goods entries. Field names match the snake_case JSON keys directly, except detailUrl,
 * which Gson maps from detail_url through SerializedName.
 */
package com.welberex.zhunong.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JiuJiuSuperBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both page fields are ints and read 0 when absent; if both are missing, a check such as
         * page < page_count evaluates 0 < 0 and is false.
         */
        private int page_count;
        private int page;
        private List<ListBean> list;

        public int getPage_count() {
            return page_count;
        }

        public int getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String pic;
            private String goods_name;
            /**
             * A list of strings that stays null when the key is absent, so check it before
             * iterating.
             */
            private List<String> self_label_id;
            private String price;
            private String original_price;
            private String virtual_sales;
            /**
             * This is the only renamed field in ListBean; the other fields rely on their Java
             * names matching the keys.
             */
            @SerializedName("detail_url")
            private String detailUrl;
            private String goods_id;

            public String getPic() {
                return pic;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public List<String> getSelf_label_id() {
                return self_label_id;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getVirtual_sales() {
                return virtual_sales;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }
}
