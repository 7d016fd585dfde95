/*
 * Holds six strings for one CityLive entry: status, cover, title, nickName, seeNum and distance.
 * Even the count-like seeNum and distance are text, so any arithmetic needs parsing first.
 */
package com.welberex.zhunong.bean.hb;

public class CityLiveInfo {
    private String status;
    private String cover;
    private String title;
    private String nickName;
    private String seeNum;
    private String distance;

    public String getStatus() {
        return status;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSeeNum() {
        return seeNum;
    }

    public String getDistance() {
        return distance;
    }
}
