/*
 * Holds two reminder flags, anchor and fans, inside a DataBean.
 */
package com.welberex.zhunong.bean.my.message;

public class ReminderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both flags read false when never assigned, so an absent value looks the same as false.
         */
        private boolean anchor;
        private boolean fans;

        public boolean isAnchor() {
            return anchor;
        }

        public boolean isFans() {
            return fans;
        }
    }
}
