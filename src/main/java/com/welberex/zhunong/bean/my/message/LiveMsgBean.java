/*
 * Holds a list of live-message entries; each has a message id, a read flag, act_id, title,
 * content, time and image, all kept as strings.
 */
package com.welberex.zhunong.bean.my.message;

import java.util.List;

public class LiveMsgBean {
    /**
     * Null until filled, and no setter or constructor assigns it, so it is set only by code
     * outside this class's methods, such as reflection.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String msg_id;
        private String is_read;
        private String act_id;
        private String title;
        private String content;
        private String time;
        private String image;

        public String getMsg_id() {
            return msg_id;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getAct_id() {
            return act_id;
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
