/*
 * Holds a response whose data is a list of entries, each with a status string and an ad image.
 */
package com.welberex.zhunong.bean;

import java.util.List;

public class FenGuaBean {
    /**
     * This is null when the response has no data, so callers must check before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String ad_img;

        public String getStatus() {
            return status;
        }

        public String getAd_img() {
            return ad_img;
        }
    }
}
