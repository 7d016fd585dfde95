/*
 * Wraps one content string and one name string under data; data stays null when unfilled.
 */
package com.welberex.zhunong.bean.my;

public class CancelCheckBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String name;

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }
    }
}
