/*
 * Carries one page of guide entries, each a url, title and image string, with an integer page
 * count; list stays null and pageCount stays 0 unless set by reflection, since no setter exists.
 */
package com.welberex.zhunong.bean.guide;

import java.util.List;

public class NoviceGuideBean {
    private List<ListBean> list;
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class ListBean {
        private String url;
        private String title;
        private String image;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
