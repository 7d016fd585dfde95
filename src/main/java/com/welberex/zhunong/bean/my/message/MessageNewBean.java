/*
 * Models a message-centre summary: one DataBean holds order and fans values as strings, four
 * category entries sharing the MsgEntryBean shape, and a list of per-anchor entries. AnchorsBean
 * is the only type here that can be built in code, through its six-argument constructor. It is
 * also the only one whose unread count can be changed after creation, so a caller can update one
 * entry's badge without rebuilding it. Every other field has no setter and keeps null, false or 0
 * unless filled from outside these methods.
 */
package com.welberex.zhunong.bean.my.message;

import java.util.List;

public class MessageNewBean {
    /**
     * Null until filled; check it before reading any category or the anchor list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order;
        private String fans;
        private MsgEntryBean system_msg;
        private MsgEntryBean activity_msg;
        /**
         * May be null, and may hold any number of entries, including none.
         */
        private List<AnchorsBean> anchors;
        private MsgEntryBean account_msg;
        private MsgEntryBean comment_msg;

        public String getOrder() {
            return order;
        }

        public String getFans() {
            return fans;
        }

        public MsgEntryBean getSystem_msg() {
            return system_msg;
        }

        public MsgEntryBean getActivity_msg() {
            return activity_msg;
        }

        public List<AnchorsBean> getAnchors() {
            return anchors;
        }

        public MsgEntryBean getAccount_msg() {
            return account_msg;
        }

        public MsgEntryBean getComment_msg() {
            return comment_msg;
        }

        public static class AnchorsBean {
            private String avatar;
            private String title;
            private String msg;
            private String time;
            private String msg_type;
            private String unread_count;
            private String member_id;
            /**
             * The only int field in AnchorsBean; it reads 0 when never assigned, so 0 cannot be
             * told apart from an absent value.
             */
            private int live_status;
            private String live_id;
            private String playback;
            private String msg_id;

            /**
             * Declaring the six-argument constructor removes Java's implicit no-argument one, so
             * this one is needed for any code that creates an empty instance; it leaves every
             * field null or 0.
             */
            public AnchorsBean() {
            }

            /**
             * Builds an entry from six values; member_id, live_status, live_id, playback and
             * msg_id stay null or 0.
             */
            public AnchorsBean(String title, String avatar, String msg, String time, String unread_count, String msg_type) {
                this.title = title;
                this.avatar = avatar;
                this.msg = msg;
                this.time = time;
                this.unread_count = unread_count;
                this.msg_type = msg_type;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTitle() {
                return title;
            }

            public String getMsg() {
                return msg;
            }

            public String getTime() {
                return time;
            }

            public String getMsg_type() {
                return msg_type;
            }

            public String getUnread_count() {
                return unread_count;
            }

            public String getMember_id() {
                return member_id;
            }

            public int getLive_status() {
                return live_status;
            }

            public String getLive_id() {
                return live_id;
            }

            public String getPlayback() {
                return playback;
            }

            public String getMsg_id() {
                return msg_id;
            }

            /**
             * The only setter on AnchorsBean; it replaces the unread count text as given, with no
             * check on its content.
             */
            public void setUnread_count(String unread_count) {
                this.unread_count = unread_count;
            }
        }

        /** One message category of the centre (system, activity, account, comment): the same fields each. */
        public static class MsgEntryBean {
            /**
             * Reads false when never assigned, so an absent value and an explicit false look
             * alike.
             */
            private boolean is_show;
            private String msg_type;
            private String unread_count;
            private String time;
            private String msg;
            private String avatar;
            private String title;

            public boolean isIs_show() {
                return is_show;
            }

            public String getMsg_type() {
                return msg_type;
            }

            public String getUnread_count() {
                return unread_count;
            }

            public String getTime() {
                return time;
            }

            public String getMsg() {
                return msg;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
