/*
 * Models a comment listing as data, then list, then ListBean. Each top-level comment holds its
 * author, content, time, like count and flags, plus a nested list of ReplyListBean replies. Most
 * fields are read-only; only isShow and itemCount on ListBean have setters, so they are the only
 * values outside code can change after construction. Replies repeat the comment's fields and add a
 * level string, but they hold no replies of their own, so the tree is at most two levels deep.
 */
package com.welberex.zhunong.bean.hb.video;

import java.util.List;

public class CommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String head_image;
            private String nick_name;
            private String reply;
            private String content;
            private String add_time;
            private String like;
            /**
             * is_author and is_like are real booleans, while like is a string count. Neither
             * boolean has a setter here, and nothing links is_like to the like text.
             */
            private boolean is_author;
            private boolean is_like;
            /**
             * Has no initializer, so it is null, not an empty list, when the replies were never
             * set.
             */
            private List<ReplyListBean> reply_list;
            /**
             * isShow and itemCount start at false and 0 until setShow or setItemCount is called.
             * Nothing in the class ties itemCount to the size of reply_list.
             */
            private boolean isShow;
            private int itemCount;

            public String getId() {
                return id;
            }

            public String getHead_image() {
                return head_image;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getReply() {
                return reply;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getLike() {
                return like;
            }

            public boolean isIs_author() {
                return is_author;
            }

            public boolean isIs_like() {
                return is_like;
            }

            public List<ReplyListBean> getReply_list() {
                return reply_list;
            }

            /**
             * Because the field itself is named isShow, this getter with setShow forms a JavaBeans
             * boolean property called show.
             */
            public boolean isShow() {
                return isShow;
            }

            public int getItemCount() {
                return itemCount;
            }

            public void setShow(boolean isShow) {
                this.isShow = isShow;
            }

            /**
             * Stores the count exactly as passed, with no bounds check; a negative value or one
             * larger than the reply list is kept as given.
             */
            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }

            /**
             * A reply has the same fields as ListBean minus reply_list, isShow and itemCount, plus
             * a level string, and has no setters at all.
             */
            public static class ReplyListBean {
                private String id;
                private String head_image;
                private String nick_name;
                private String reply;
                private String content;
                private String add_time;
                private String like;
                private boolean is_author;
                private boolean is_like;
                private String level;

                public String getId() {
                    return id;
                }

                public String getHead_image() {
                    return head_image;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public String getReply() {
                    return reply;
                }

                public String getContent() {
                    return content;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public String getLike() {
                    return like;
                }

                public boolean isIs_author() {
                    return is_author;
                }

                public boolean isIs_like() {
                    return is_like;
                }

                public String getLevel() {
                    return level;
                }
            }
        }
    }
}
