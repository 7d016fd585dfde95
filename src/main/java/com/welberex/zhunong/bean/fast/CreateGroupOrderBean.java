/*
 * Wraps a data block of three strings, member_id, client_id and request_time, read through getters
 * with no way to set them in this class.
 */
package com.welberex.zhunong.bean.fast;

public class CreateGroupOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String member_id;
        private String client_id;
        private String request_time;

        public String getMember_id() {
            return member_id;
        }

        public String getClient_id() {
            return client_id;
        }

        public String getRequest_time() {
            return request_time;
        }
    }
}
