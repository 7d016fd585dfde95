package com.welberex.zhunong.bean.mall;

import java.io.Serializable;

public class LiveBean implements Serializable {
    private String liveRoomId;
    private int liveStatus;
    private String liveId;
    private String liveName;
    private String showSeeNum;
    private String headImage;
    private String liveCover;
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

    public void setrId(String rId) {
        this.rId = rId;
    }
}
