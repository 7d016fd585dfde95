/*
 * Holds a list of message records directly as data; each has msg_id, read_flag, details_url,
 * title, content, time and image, all strings. It matches the ActMsgBean record but has no type or
 * redirect_url.
 */
package com.welberex.zhunong.bean.my.message;

import java.util.List;

public class CommentMsgBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String msg_id;
        /**
         * read_flag is text, so checking it means comparing strings; it is null when never
         * assigned.
         */
        private String read_flag;
        private String details_url;
        private String title;
        private String content;
        private String time;
        private String image;

        public String getMsg_id() {
            return msg_id;
        }

        public String getRead_flag() {
            return read_flag;
        }

        public String getDetails_url() {
            return details_url;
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

        public String getImage() {
            return image;
        }
    }
}
