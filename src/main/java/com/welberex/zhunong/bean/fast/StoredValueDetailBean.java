/*
 * Wraps a data block of a title and a content string, both read-only through getters.
 */
package com.welberex.zhunong.bean.fast;

public class StoredValueDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
