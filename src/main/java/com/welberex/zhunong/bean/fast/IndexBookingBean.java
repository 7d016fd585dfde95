/*
 * Models a booking page as a banner list, one time_line block with a status message and start and
 * end times, and a category list. Only a category's type flag has a setter, so it is the one value
 * that can change after loading.
 */
package com.welberex.zhunong.bean.fast;

import java.util.List;

public class IndexBookingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        /**
         * A single object rather than a list, unlike banner and category, and null when nothing
         * sets it.
         */
        private Time_lineBean time_line;
        private List<CategoryBean> category;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public Time_lineBean getTime_line() {
            return time_line;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        /**
         * type defaults to false until setType is called, as boolean fields do.
         */
        public static class CategoryBean {
            private boolean type;
            private String tag_id;
            private String name;

            public String getTag_id() {
                return tag_id;
            }

            public String getName() {
                return name;
            }

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }
        }

        public static class Time_lineBean {
            private String status_msg;
            /**
             * Start and end times are strings, so any comparison or countdown needs parsing first.
             */
            private String start_time;
            private String end_time;

            public String getStatus_msg() {
                return status_msg;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }

        /**
         * Each banner carries ad_type, redirect_url, id and img as strings; nothing here checks
         * them.
         */
        public static class BannerBean {
            private String ad_type;
            private String redirect_url;
            private String id;
            private String img;

            public String getAd_type() {
                return ad_type;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
