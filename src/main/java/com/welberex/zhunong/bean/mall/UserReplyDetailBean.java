/*
 * Holds one user review under data: the writer's avatar and nickname, the goods reviewed, the
 * comment text, its images and score, link info and a reply. Every value is a string or a string
 * list, returned exactly as stored.
 */
package com.welberex.zhunong.bean.mall;

import java.util.List;

public class UserReplyDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String picname;
        private String goods_name;
        private String head_image;
        private String nick_name;
        private String add_time;
        private String comment;
        /**
         * pic and link_info stay null when absent, so callers must check them before iterating.
         */
        private List<String> pic;
        /**
         * score is a string, so showing it as a numeric rating needs parsing first.
         */
        private String score;
        private List<String> link_info;
        private String reply;

        public String getPicname() {
            return picname;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getComment() {
            return comment;
        }

        public List<String> getPic() {
            return pic;
        }

        public String getScore() {
            return score;
        }

        public List<String> getLink_info() {
            return link_info;
        }

        public String getReply() {
            return reply;
        }
    }
}
