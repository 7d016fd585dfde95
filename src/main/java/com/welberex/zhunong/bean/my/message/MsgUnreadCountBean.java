/*
 * Wraps a single unread-count value in a DataBean.
 */
package com.welberex.zhunong.bean.my.message;

public class MsgUnreadCountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text, so any caller needing a number must parse it.
         */
        private String msg_unread_count;

        public String getMsg_unread_count() {
            return msg_unread_count;
        }
    }
}
