/*
 * Wraps one nested data object holding two strings, num and starfish. getData returns null when
 * data was never set.
 */
package com.welberex.zhunong.bean.hb.task;

public class GetOnetaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String num;
        private String starfish;

        public String getNum() {
            return num;
        }

        public String getStarfish() {
            return starfish;
        }
    }
}
