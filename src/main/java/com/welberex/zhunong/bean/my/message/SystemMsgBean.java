/*
 * Holds a list of system-message entries, each with an id, a string read flag, an int type, title,
 * content and time.
 */
package com.welberex.zhunong.bean.my.message;

import java.util.List;

public class SystemMsgBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String msg_id;
        private String is_read;
        /**
         * Unlike the string read flag, type is an int and reads 0 when never assigned.
         */
        private int type;
        private String title;
        private String content;
        private String time;

        public String getMsg_id() {
            return msg_id;
        }

        public String getIs_read() {
            return is_read;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
