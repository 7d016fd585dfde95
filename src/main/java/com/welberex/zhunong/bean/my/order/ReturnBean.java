/*
 * Holds only a nested history entry with two time strings, title, content, an int needCopy, a list
 * of picture strings and a copyDeliverNo string.
 */
package com.welberex.zhunong.bean.my.order;

import java.util.List;

public class ReturnBean {
    public static class DiscuseHistoryBean {
        private String timeOne;
        private String timeTwo;
        private String title;
        private String content;
        /**
         * An int, not a boolean, so callers compare it to a value; it reads 0 when unassigned.
         */
        private int needCopy;
        private List<String> picList;
        private String copyDeliverNo;

        public String getTimeOne() {
            return timeOne;
        }

        public String getTimeTwo() {
            return timeTwo;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getNeedCopy() {
            return needCopy;
        }

        public List<String> getPicList() {
            return picList;
        }

        public String getCopyDeliverNo() {
            return copyDeliverNo;
        }
    }
}
