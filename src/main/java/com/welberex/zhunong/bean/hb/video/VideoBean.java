/*
 * Wraps a list of VideoListBean entries and a paging object that exposes a single page_count
 * integer. getPage_info returns null when page_info was never set, so check it before reading
 * page_count.
 */
package com.welberex.zhunong.bean.hb.video;

import java.util.List;

public class VideoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VideoListBean> list;
        private Page_infoBean page_info;

        public List<VideoListBean> getList() {
            return list;
        }

        public Page_infoBean getPage_info() {
            return page_info;
        }

        public static class Page_infoBean {
            private int page_count;

            public int getPage_count() {
                return page_count;
            }
        }
    }
}
