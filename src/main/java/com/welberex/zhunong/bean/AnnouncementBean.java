package com.welberex.zhunong.bean;

/**
 * Holds an announcement response: a data object with a title, content and an int remaining_time.
 */
public class AnnouncementBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive int, so it reads 0 when the response leaves it out.
         */
        private int remaining_time;
        private String title;
        private String content;

        public int getRemaining_time() {
            return remaining_time;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
