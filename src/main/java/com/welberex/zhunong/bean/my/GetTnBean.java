/*
 * Wraps a single tn string under data; both data and tn stay null when unfilled.
 */
package com.welberex.zhunong.bean.my;

public class GetTnBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tn;

        public String getTn() {
            return tn;
        }
    }
}
