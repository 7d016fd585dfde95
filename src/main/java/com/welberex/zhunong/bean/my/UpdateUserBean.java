/*
 * Wraps a head image, nickname and phone under data, all strings read through getters; each stays
 * null until assigned, since nothing here sets them.
 */
package com.welberex.zhunong.bean.my;

public class UpdateUserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head_image;
        private String nick_name;
        private String phone;

        public String getHead_image() {
            return head_image;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
