/*
 * Holds one commission message: time, content and picture text, with only time replaceable after
 * the object exists.
 */
package com.welberex.zhunong.bean.my.message;

public class MsgCommission {
    private String time;
    private String content;
    private String pic;

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
