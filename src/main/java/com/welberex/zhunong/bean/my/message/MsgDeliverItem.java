/*
 * Holds one delivery-message item: jump position and id, a version string, title, content, order
 * number, date, picture and an int noRead.
 */
package com.welberex.zhunong.bean.my.message;

public class MsgDeliverItem {
    /**
     * An int, so it reads 0 when never assigned.
     */
    private int jumpPosition;
    private String version;
    private String jumpId;
    private String title;
    private String content;
    private String orderNo;
    private String curDate;
    private int noRead;
    private String pic;

    public int getJumpPosition() {
        return jumpPosition;
    }

    public String getVersion() {
        return version;
    }

    public String getJumpId() {
        return jumpId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCurDate() {
        return curDate;
    }

    public int getNoRead() {
        return noRead;
    }

    public String getPic() {
        return pic;
    }

    /**
     * curDate and noRead are the two fields that can change after creation; the rest stay as first
     * filled.
     */
    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public void setNoRead(int noRead) {
        this.noRead = noRead;
    }
}
