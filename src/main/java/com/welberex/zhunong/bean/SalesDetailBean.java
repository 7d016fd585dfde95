/*
 * Holds a paged sales detail response. Its data object has page info, detail entries, tags and
 * three summary strings. Each detail entry holds an image, a remark, an add time, a number and a
 * phone number, all as strings.
 */
package com.welberex.zhunong.bean;

import java.util.List;

public class SalesDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The page count is an int and reads 0 when it is missing.
         */
        private Page_infoBean page_info;
        private List<ListBean> list;
        private List<TagsBean> tags;
        /**
         * provider_status is kept as a string; its values are decided by the callers.
         */
        private String provider_status;
        /**
         * statfish and starfish_today are separate summary strings read through their own getters.
         */
        private String statfish;
        private String starfish_today;

        public Page_infoBean getPage_info() {
            return page_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public String getProvider_status() {
            return provider_status;
        }

        public String getStatfish() {
            return statfish;
        }

        public String getStarfish_today() {
            return starfish_today;
        }

        /**
         * Holds one detail entry. num is a string, so it needs parsing before any arithmetic.
         */
        public static class ListBean {
            private String image;
            private String remark;
            private String add_time;
            private String num;
            private String phone;

            public String getImage() {
                return image;
            }

            public String getRemark() {
                return remark;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getNum() {
                return num;
            }

            public String getPhone() {
                return phone;
            }
        }

        /**
         * Holds one tag: an id and the name shown for it.
         */
        public static class TagsBean {
            private String tag_id;
            private String tag_name;

            public String getTag_id() {
                return tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }
        }

        public static class Page_infoBean {
            /**
             * A primitive int, so a missing count reads 0.
             */
            private int page_count;

            public int getPage_count() {
                return page_count;
            }
        }
    }
}
