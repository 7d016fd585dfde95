/*
 * Holds a response whose data is a list of entries, each with a position string and a status
 * string.
 */
package com.welberex.zhunong.bean;

import java.util.List;

public class GetAdListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Position and status are plain strings; their meanings are decided by the callers.
         */
        private String position;
        private String status;

        public String getPosition() {
            return position;
        }

        public String getStatus() {
            return status;
        }
    }
}
