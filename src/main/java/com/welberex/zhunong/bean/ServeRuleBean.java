/*
 * Holds a list of entries, each carrying a rate and an image string; both levels implement
 * Serializable so the whole tree can be serialized.
 */
package com.welberex.zhunong.bean;

import java.io.Serializable;
import java.util.List;

public class ServeRuleBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String rate;
        private String image;

        public String getRate() {
            return rate;
        }

        public String getImage() {
            return image;
        }
    }
}
