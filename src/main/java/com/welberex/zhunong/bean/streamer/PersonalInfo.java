/*
 * Read-only profile record with id, image, name, city, distance, fans, anchor, level, inviteId,
 * wechat and follow, all stored as strings.
 */
package com.welberex.zhunong.bean.streamer;

public class PersonalInfo {
    private String id;
    private String image;
    private String name;
    private String city;
    /**
     * distance and fans are strings, so any numeric sort or comparison needs parsing first.
     */
    private String distance;
    private String fans;
    private String anchor;
    private String level;
    private String inviteId;
    private String wechat;
    /**
     * follow is a string, not a boolean, so test it by string comparison.
     */
    private String follow;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public String getFans() {
        return fans;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getLevel() {
        return level;
    }

    public String getInviteId() {
        return inviteId;
    }

    public String getWechat() {
        return wechat;
    }

    public String getFollow() {
        return follow;
    }
}
