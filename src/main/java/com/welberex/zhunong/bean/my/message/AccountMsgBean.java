/*
 * Holds a list of message records directly as data; each record has id, title, content, time and
 * is_read, all strings.
 */
package com.welberex.zhunong.bean.my.message;

import java.util.List;

public class AccountMsgBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String time;
        /**
         * is_read is a string, not a boolean, so a read check compares its text; it reads null
         * when never assigned.
         */
        private String is_read;

        public String getId() {
            return id;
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

        public String getIs_read() {
            return is_read;
        }
    }
}
