/*
 * Response wrapper whose single data field holds a DataBean with nick_name, banlance, head_image
 * and a list of ListBean id-name pairs. Every level exposes getters only, so callers reach entries
 * through getData and then getList.
 */
package com.welberex.zhunong.bean.shop;

import java.util.List;

public class JiuJiuBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nick_name;
        /**
         * banlance is stored as a string, so parse it before any arithmetic.
         */
        private String banlance;
        private String head_image;
        private List<ListBean> list;

        public String getNick_name() {
            return nick_name;
        }

        public String getBanlance() {
            return banlance;
        }

        public String getHead_image() {
            return head_image;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
