/*
 * Serializable record of one followed entry with cover, title, status, seeNum, roomId and nickName
 * strings, used as the element type of FollowTotal and Recommend lists. It has no
 * serialVersionUID, so changing its fields changes its default serial version.
 */
package com.welberex.zhunong.bean.hb;

import java.io.Serializable;

public class Follow implements Serializable {
    private String cover;
    private String title;
    private String status;
    private String seeNum;
    private String roomId;
    private String nickName;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getSeeNum() {
        return seeNum;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNickName() {
        return nickName;
    }
}
