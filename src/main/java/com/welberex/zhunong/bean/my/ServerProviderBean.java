/*
 * Wraps a title, content and status under data, all strings; status is not interpreted here, so
 * any comparison against particular values happens in the caller.
 */
package com.welberex.zhunong.bean.my;

public class ServerProviderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cms_title;
        private String cms_content;
        private String status;

        public String getCms_title() {
            return cms_title;
        }

        public String getCms_content() {
            return cms_content;
        }

        public String getStatus() {
            return status;
        }
    }
}
