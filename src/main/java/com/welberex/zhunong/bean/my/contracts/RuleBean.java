/*
 * Wraps rule, num and link under data, all strings; num is text, so numeric use needs parsing by
 * the caller.
 */
package com.welberex.zhunong.bean.my.contracts;

public class RuleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rule;
        private String num;
        private String link;

        public String getRule() {
            return rule;
        }

        public String getNum() {
            return num;
        }

        public String getLink() {
            return link;
        }
    }
}
