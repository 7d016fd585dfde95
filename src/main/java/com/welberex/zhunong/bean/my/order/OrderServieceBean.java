/*
 * Holds only a nested ServiceTypeBean: an int isClick with title and content text.
 */
package com.welberex.zhunong.bean.my.order;

public class OrderServieceBean {
    public static class ServiceTypeBean {
        /**
         * Reads 0 when never assigned.
         */
        private int isClick;
        private String title;
        private String content;

        public int getIsClick() {
            return isClick;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
