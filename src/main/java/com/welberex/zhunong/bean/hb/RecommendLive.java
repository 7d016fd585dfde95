/*
 * Five read-only strings for one element of Recommend's recommendLiveList: headerImage, status,
 * nickName, roomId and cover. No setter exists, so values arrive only through reflection.
 */
package com.welberex.zhunong.bean.hb;

public class RecommendLive {
    private String headerImage;
    private String status;
    private String nickName;
    private String roomId;
    private String cover;

    public String getHeaderImage() {
        return headerImage;
    }

    public String getStatus() {
        return status;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCover() {
        return cover;
    }
}
