/*
 * Holds anchor page data under data: an is_anchor flag, a list of people with a name, a remark and
 * an avatar, and one goods_info block with prices, an image, a video and a short intro. Nothing
 * assigns the fields, so an unfilled response gives is_anchor false, and the list and goods_info
 * null.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class AnchorIndexBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean is_anchor;
        private List<ListBean> list;
        /**
         * goods_info is a single object, not a list, so it carries only one goods entry.
         */
        private Goods_infoBean goods_info;

        public boolean isIs_anchor() {
            return is_anchor;
        }

        public List<ListBean> getList() {
            return list;
        }

        public Goods_infoBean getGoods_info() {
            return goods_info;
        }

        public static class Goods_infoBean {
            private String original_price;
            private String goods_price;
            private String pic;
            private String goods_video;
            private String short_intro;

            public String getOriginal_price() {
                return original_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getPic() {
                return pic;
            }

            public String getGoods_video() {
                return goods_video;
            }

            public String getShort_intro() {
                return short_intro;
            }
        }

        /**
         * ListBean entries have no id field, so they can be matched only by position or by their
         * text.
         */
        public static class ListBean {
            private String real_name;
            private String remark;
            private String head_image;

            public String getReal_name() {
                return real_name;
            }

            public String getRemark() {
                return remark;
            }

            public String getHead_image() {
                return head_image;
            }
        }
    }
}
