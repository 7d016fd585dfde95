/*
 * Wraps a data block of two int counters, yuanbao and shares, each 0 when nothing sets it.
 */
package com.welberex.zhunong.bean;

public class YuanbaoAndSharesBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int yuanbao;
        private int shares;

        public int getYuanbao() {
            return yuanbao;
        }

        public int getShares() {
            return shares;
        }
    }
}
