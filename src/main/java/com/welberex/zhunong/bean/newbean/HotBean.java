/*
 * Holds a paged response with two lists of live-stream entries. The outer object keeps a status
 * code, a message and a data block. The data block keeps paging counters, a short hot list and a
 * fuller live list, and each list element is a flat record made almost entirely of Strings.
 * Nothing here computes anything: every getter returns the stored reference and every setter
 * overwrites it without checks. Object fields stay null and int fields stay 0 until something sets
 * them, so callers read a tree that may be partly empty.
 */
package com.welberex.zhunong.bean.newbean;

import java.util.List;

public class HotBean {

    /**
     * Because status is an int, it reads 0 both when it was never set and when 0 was set on
     * purpose, so this value alone cannot tell the two apart.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check it before reading the lists or the
     * paging values below it.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the paging counters with the two entry lists. The five fields are independent, and
     * nothing here keeps page within page_count or keeps record_count in step with the list sizes.
     */
    public static class DataBean {

        /**
         * record_count, page_count and page are plain ints that read 0 when unset, so a page of 0
         * may mean an explicit zero or no value at all.
         */
        private int record_count;
        private int page_count;
        private int page;
        /**
         * Hot entries and full entries use two separate element types, and nothing in this class
         * links an entry in one list to one with the same live_id in the other.
         */
        private List<HotLiveListBean> hot_live_list;
        private List<LiveListBean> live_list;

        public int getRecord_count() {
            return record_count;
        }

        public void setRecord_count(int record_count) {
            this.record_count = record_count;
        }

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes what later calls see. It may return null if the list was never set.
         */
        public List<HotLiveListBean> getHot_live_list() {
            return hot_live_list;
        }

        public void setHot_live_list(List<HotLiveListBean> hot_live_list) {
            this.hot_live_list = hot_live_list;
        }

        /**
         * Like getHot_live_list, this returns the live list by reference and may return null.
         */
        public List<LiveListBean> getLive_list() {
            return live_list;
        }

        public void setLive_list(List<LiveListBean> live_list) {
            this.live_list = live_list;
        }

        /**
         * Carries only id, room id and cover, a subset of the names in LiveListBean. The two types
         * share no supertype, so code that handles both must read each type on its own.
         */
        public static class HotLiveListBean {

            private String live_id;
            private String live_room_id;
            private String live_cover;

            public String getLive_id() {
                return live_id;
            }

            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }

            public String getLive_room_id() {
                return live_room_id;
            }

            public void setLive_room_id(String live_room_id) {
                this.live_room_id = live_room_id;
            }

            public String getLive_cover() {
                return live_cover;
            }

            public void setLive_cover(String live_cover) {
                this.live_cover = live_cover;
            }
        }

        /**
         * A flat record for one live-list entry, in which every field except show_see_num is a
         * String, including those ending in _num, _sort and _status.
         */
        public static class LiveListBean {

            private String live_id;
            private String live_room_id;
            private String live_status;
            private String live_name;
            private String encode_live_name;
            private String live_cover;
            /**
             * live_see_num, playback_see_num, now_see_num, virtual_live_num and like_num are all
             * Strings. Any arithmetic or numeric comparison on them needs a parse by the caller,
             * which must also handle null and non-digit text.
             */
            private String live_see_num;
            private String playback_see_num;
            private String now_see_num;
            private String virtual_live_num;
            private String like_num;
            private String member_id;
            private String nick_name;
            private String encode_nick;
            private String live_hot_sort;
            private String live_hot_status;
            private String tag_id;
            private String tag_status;
            private String tag_image;
            /**
             * This is the only int field in the entry, so left unset it reads 0, while the String
             * fields above read null.
             */
            private int show_see_num;

            public String getLive_id() {
                return live_id;
            }

            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }

            public String getLive_room_id() {
                return live_room_id;
            }

            public void setLive_room_id(String live_room_id) {
                this.live_room_id = live_room_id;
            }

            public String getLive_status() {
                return live_status;
            }

            public void setLive_status(String live_status) {
                this.live_status = live_status;
            }

            public String getLive_name() {
                return live_name;
            }

            public void setLive_name(String live_name) {
                this.live_name = live_name;
            }

            public String getEncode_live_name() {
                return encode_live_name;
            }

            public void setEncode_live_name(String encode_live_name) {
                this.encode_live_name = encode_live_name;
            }

            public String getLive_cover() {
                return live_cover;
            }

            public void setLive_cover(String live_cover) {
                this.live_cover = live_cover;
            }

            public String getLive_see_num() {
                return live_see_num;
            }

            public void setLive_see_num(String live_see_num) {
                this.live_see_num = live_see_num;
            }

            public String getPlayback_see_num() {
                return playback_see_num;
            }

            public void setPlayback_see_num(String playback_see_num) {
                this.playback_see_num = playback_see_num;
            }

            public String getNow_see_num() {
                return now_see_num;
            }

            public void setNow_see_num(String now_see_num) {
                this.now_see_num = now_see_num;
            }

            public String getVirtual_live_num() {
                return virtual_live_num;
            }

            public void setVirtual_live_num(String virtual_live_num) {
                this.virtual_live_num = virtual_live_num;
            }

            public String getLike_num() {
                return like_num;
            }

            public void setLike_num(String like_num) {
                this.like_num = like_num;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getEncode_nick() {
                return encode_nick;
            }

            public void setEncode_nick(String encode_nick) {
                this.encode_nick = encode_nick;
            }

            public String getLive_hot_sort() {
                return live_hot_sort;
            }

            public void setLive_hot_sort(String live_hot_sort) {
                this.live_hot_sort = live_hot_sort;
            }

            public String getLive_hot_status() {
                return live_hot_status;
            }

            public void setLive_hot_status(String live_hot_status) {
                this.live_hot_status = live_hot_status;
            }

            public String getTag_id() {
                return tag_id;
            }

            public void setTag_id(String tag_id) {
                this.tag_id = tag_id;
            }

            public String getTag_status() {
                return tag_status;
            }

            public void setTag_status(String tag_status) {
                this.tag_status = tag_status;
            }

            public String getTag_image() {
                return tag_image;
            }

            public void setTag_image(String tag_image) {
                this.tag_image = tag_image;
            }

            /**
             * Returns 0 for an entry whose show_see_num was never set, so 0 alone does not show
             * whether a value was supplied.
             */
            public int getShow_see_num() {
                return show_see_num;
            }

            public void setShow_see_num(int show_see_num) {
                this.show_see_num = show_see_num;
            }
        }
    }
}
