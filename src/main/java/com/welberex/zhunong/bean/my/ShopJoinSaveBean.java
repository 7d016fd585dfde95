/*
 * Wraps a message and a title under data, both strings with getters only; getData() is null until
 * data is assigned.
 */
package com.welberex.zhunong.bean.my;

public class ShopJoinSaveBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg;
        private String title;

        public String getMsg() {
            return msg;
        }

        public String getTitle() {
            return title;
        }
    }
}
