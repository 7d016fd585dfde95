/*
 * Holds one live-stream entry with its room, title, cover image, current viewer count, stream pull
 * address and host nickname, all as plain strings set and read through paired accessors.
 */
package com.welberex.zhunong.bean.hb.video;

public class VideoLiveBean {

    /**
     * Field names are snake_case with no serialization annotations, so any mapper that matches by
     * field name reads the JSON keys of the same spelling directly.
     */
    private String id;
    private String live_room_id;
    private String live_name;
    private String live_cover;
    /**
     * The viewer count is kept as text, so callers must parse it before doing any arithmetic.
     */
    private String now_see_num;
    private String pull_url;
    private String nick_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLive_room_id() {
        return live_room_id;
    }

    public void setLive_room_id(String live_room_id) {
        this.live_room_id = live_room_id;
    }

    public String getLive_name() {
        return live_name;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public String getLive_cover() {
        return live_cover;
    }

    public void setLive_cover(String live_cover) {
        this.live_cover = live_cover;
    }

    public String getNow_see_num() {
        return now_see_num;
    }

    public void setNow_see_num(String now_see_num) {
        this.now_see_num = now_see_num;
    }

    public String getPull_url() {
        return pull_url;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
