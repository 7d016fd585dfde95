/*
 * Wraps one nested DataBean carrying eight strings: image, qrcode, title, head_image, nick_name,
 * fans, ciphertext and link. The fans count is kept as text, and getData returns null when data
 * was never set.
 */
package com.welberex.zhunong.bean.hb;

public class ShareBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        private String qrcode;
        private String title;
        private String head_image;
        private String nick_name;
        private String fans;
        /**
         * Kept as an opaque string; nothing in this class decodes or checks it.
         */
        private String ciphertext;
        private String link;

        public String getImage() {
            return image;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getTitle() {
            return title;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getFans() {
            return fans;
        }

        public String getCiphertext() {
            return ciphertext;
        }

        public String getLink() {
            return link;
        }
    }
}
