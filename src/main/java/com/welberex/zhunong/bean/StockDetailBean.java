package com.welberex.zhunong.bean;

public class StockDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Page_infoBean page_info;
        private String list;

        public Page_infoBean getPage_info() {
            return page_info;
        }

        public String getList() {
            return list;
        }

        public static class Page_infoBean {
            private int page_count;

            public int getPage_count() {
                return page_count;
            }
        }
    }
}
