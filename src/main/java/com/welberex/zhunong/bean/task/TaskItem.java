/*
 * Read-only task entry with an integer status and its display name, an id, a picture, a name,
 * text, an over string, and two starfish amounts, one plain and one VIP. Nothing in the class
 * assigns the fields, so they stay null or 0 unless filled from outside.
 */
package com.welberex.zhunong.bean.task;

public class TaskItem {
    private int status;
    private String id;
    private String pic;
    private String name;
    private String text;
    private String over;
    private String statusName;
    private String starfish;
    private String starfishVip;

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getOver() {
        return over;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStarfish() {
        return starfish;
    }

    public String getStarfishVip() {
        return starfishVip;
    }
}
