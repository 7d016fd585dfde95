/*
 * Holds a paged list response. Its data object has category tabs, page info with an int page
 * count, and content entries. Each entry has a type, ids, an image, a title, a video duration, a
 * view count and an add time, all as strings.
 */
package com.welberex.zhunong.bean;

import java.util.List;

public class NewYorkerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CateBean> cate;
        /**
         * The page count tells callers how many pages exist. It is an int and reads 0 when it is
         * missing.
         */
        private Page_infoBean page_info;
        private List<ListBean> list;

        public List<CateBean> getCate() {
            return cate;
        }

        public Page_infoBean getPage_info() {
            return page_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The type is a string, and its values are decided by the callers.
             */
            private String type;
            /**
             * Each entry carries both a video_id and its own id.
             */
            private String video_id;
            private String id;
            private String img;
            private String video_time;
            private String title;
            /**
             * The view count is a string, so it needs parsing before any arithmetic.
             */
            private String view_num;
            private String addtime;

            public String getType() {
                return type;
            }

            public String getVideo_id() {
                return video_id;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getVideo_time() {
                return video_time;
            }

            public String getTitle() {
                return title;
            }

            public String getView_num() {
                return view_num;
            }

            public String getAddtime() {
                return addtime;
            }
        }

        /**
         * Holds one category tab: a display name and the id used to pick it.
         */
        public static class CateBean {
            private String cate_name;
            private String id;

            public String getCate_name() {
                return cate_name;
            }

            public String getId() {
                return id;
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
