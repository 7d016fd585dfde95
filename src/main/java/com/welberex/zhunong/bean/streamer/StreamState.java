/*
 * Snapshot of a live room's state as parsed by Gson: level, live status, view, like and shell
 * counts, and member head images. View and shell counts are longs and read 0 when absent, while
 * level, status and like count stay strings and read null.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class StreamState {
    private String level;
    @SerializedName("live_status")
    private String status;
    @SerializedName("show_see_num")
    private long seeNum;
    @SerializedName("live_like_num")
    private String likeNum;
    @SerializedName("shell_num")
    private long shellNum;
    @SerializedName("member_heads")
    private List<StreamMember> memberHeaderList;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(long seeNum) {
        this.seeNum = seeNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public long getShellNum() {
        return shellNum;
    }

    public void setShellNum(long shellNum) {
        this.shellNum = shellNum;
    }

    public List<StreamMember> getMemberHeaderList() {
        // Falls back to the shared immutable empty list; code that adds to it after a response
        // without "member_heads" gets UnsupportedOperationException.
        if (memberHeaderList == null) {
            memberHeaderList = Collections.emptyList();
        }
        return memberHeaderList;
    }

    public void setMemberHeaderList(List<StreamMember> memberHeaderList) {
        this.memberHeaderList = memberHeaderList;
    }
}
