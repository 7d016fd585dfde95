/*
 * Read-only stream record holding pull and push URLs, several ids, and display fields such as
 * nickName, liveName and liveCover, all strings with getters only.
 */
package com.welberex.zhunong.bean.streamer;

public class StreamInfo {
    /**
     * pullUrl and pushUrl are separate fields, so reading one never yields the other.
     */
    private String pullUrl;
    private String nickName;
    private String headerImage;
    private String groupId;
    /**
     * id, roomId, groupId and anchorId are four distinct identifiers with separate getters.
     */
    private String id;
    private String roomId;
    /**
     * goodsNum and fans are strings, so parse them before doing arithmetic.
     */
    private String goodsNum;
    private String pushUrl;
    private String anchorId;
    private String findLocation;
    private String liveName;
    private String fans;
    private String liveCover;

    public String getPullUrl() {
        return pullUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getFindLocation() {
        return findLocation;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getFans() {
        return fans;
    }

    public String getLiveCover() {
        return liveCover;
    }
}
