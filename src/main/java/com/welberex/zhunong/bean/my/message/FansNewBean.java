/*
 * Holds a list of records directly as data; each record has msg_id, have_read, have_certify,
 * content, time and a nested info_card. The card carries id, image, name, city, distance, fans,
 * inviteId, wechat and follow, all strings. Reading a card value takes
 * getData().get(i).getInfo_card().getName(), and a null list or card at any step throws a
 * NullPointerException.
 */
package com.welberex.zhunong.bean.my.message;

import java.util.List;

public class FansNewBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String msg_id;
        /**
         * have_read and have_certify are strings, not booleans, so checks compare their text.
         */
        private String have_read;
        private String have_certify;
        private String content;
        private String time;
        private InfoCardBean info_card;

        public String getMsg_id() {
            return msg_id;
        }

        public String getHave_read() {
            return have_read;
        }

        public String getHave_certify() {
            return have_certify;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public InfoCardBean getInfo_card() {
            return info_card;
        }

        /**
         * Card values such as distance and fans stay unparsed strings; sorting or comparing them
         * numerically needs conversion by the caller.
         */
        public static class InfoCardBean {
            private String id;
            private String image;
            private String name;
            private String city;
            private String distance;
            private String fans;
            private String inviteId;
            private String wechat;
            private String follow;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getCity() {
                return city;
            }

            public String getDistance() {
                return distance;
            }

            public String getFans() {
                return fans;
            }

            public String getInviteId() {
                return inviteId;
            }

            public String getWechat() {
                return wechat;
            }

            public String getFollow() {
                return follow;
            }
        }
    }
}
