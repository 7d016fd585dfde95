/*
 * Wraps a status, title and content under data, all strings; status is returned as stored and not
 * checked against any set of values here.
 */
package com.welberex.zhunong.bean.my;

public class TubeServerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String title;
        private String content;

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
