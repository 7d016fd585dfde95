/*
 * Serializable live entry that Gson can fill from either snake_case or camelCase JSON keys. Each
 * annotated field names a primary key and an alternate, so live_room_id and liveRoomId both fill
 * liveRoomId.
 */
package com.welberex.zhunong.bean.mall;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveBean implements Serializable {
    @SerializedName(value = "live_room_id", alternate = "liveRoomId")
    private String liveRoomId;
    /**
     * liveStatus is an int, so a missing key leaves it at 0, and a non-numeric JSON value makes
     * Gson fail the parse.
     */
    @SerializedName(value = "live_status", alternate = "liveStatus")
    private int liveStatus;
    @SerializedName(value = "live_id", alternate = "liveId")
    private String liveId;
    @SerializedName(value = "live_name", alternate = "liveName")
    private String liveName;
    @SerializedName(value = "show_see_num", alternate = "showSeeNum")
    private String showSeeNum;
    @SerializedName(value = "head_image", alternate = "headImage")
    private String headImage;
    @SerializedName(value = "live_cover", alternate = "liveCover")
    private String liveCover;
    /**
     * These two fields have no annotation, so Gson matches them only by their exact field names.
     */
    private String noticeStartTimeStr;
    private String rId;

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getShowSeeNum() {
        return showSeeNum;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public String getNoticeStartTimeStr() {
        return noticeStartTimeStr;
    }

    public String getrId() {
        return rId;
    }

    /**
     * rId is the only settable field, so code can attach it after parsing.
     */
    public void setrId(String rId) {
        this.rId = rId;
    }
}
