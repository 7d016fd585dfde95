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

        public String getUrl() {
            return url;
        }
    }
}
