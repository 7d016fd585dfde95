/*
 * Models one page of records as a page_info block with the total page count and a list of entries,
 * each holding a remark, a time and a number as strings.
 */
package com.welberex.zhunong.bean;

import java.util.List;

public class StockDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Page_infoBean page_info;
        private List<ListBean> list;

        public Page_infoBean getPage_info() {
            return page_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String remark;
            private String add_time;
            private String num;

            public String getRemark() {
                return remark;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getNum() {
                return num;
            }
        }

        public static class Page_infoBean {
            /**
             * Defaults to 0 when nothing sets it, as int fields do, whereas page_info and list
             * default to null.
             */
            private int page_count;

            public int getPage_count() {
                return page_count;
            }
        }
    }
}
