/*
 * Response with an integer status, a message and a list of commission rows, each holding a picture
 * URL, a title, a creation time and a price.
 */
package com.welberex.zhunong.bean.tasks;

import java.util.List;

public class OwnCommissionBean {
    private int status;
    private List<DataBean> data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * All four values are strings, so price formatting and time parsing are left to the caller.
     */
    public static class DataBean {
        private String pic_url;
        private String title;
        private String create_time;
        private String price;

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPrice() {
            return price;
        }
    }
}
