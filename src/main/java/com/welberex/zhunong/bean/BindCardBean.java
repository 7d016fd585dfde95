/*
 * Holds a response whose data object carries a single html string.
 */
package com.welberex.zhunong.bean;

public class BindCardBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String html;

        public String getHtml() {
            return html;
        }
    }
}
