/*
 * Read-only audience member record; every field, including shutUp, anchor and level, is a string.
 */
package com.welberex.zhunong.bean.streamer;

public class Audience {
    private String image;
    private String name;
    /**
     * String flags such as shutUp and anchor need string comparison, not boolean checks.
     */
    private String shutUp;
    private String anchor;
    private String level;
    private String id;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getShutUp() {
        return shutUp;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }
}
