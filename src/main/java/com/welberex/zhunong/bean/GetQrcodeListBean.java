/*
 * Holds a QR code list response. Its data object has a list of entries, each with a qrcode and a
 * pic, plus the phone number, head image and nick name shared by all of them.
 */
package com.welberex.zhunong.bean;

import java.util.List;

public class GetQrcodeListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each entry pairs a qrcode with a picture. The phone number, head image and nick name sit
         * beside the list, not inside each entry.
         */
        private List<ListBean> list;
        private String phone;
        private String head_image;
        private String nick_name;

        public List<ListBean> getList() {
            return list;
        }

        public String getPhone() {
            return phone;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getNick_name() {
            return nick_name;
        }

        public static class ListBean {
            private String qrcode;
            private String pic;

            public String getQrcode() {
                return qrcode;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
