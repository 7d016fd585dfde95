/*
 * Holds a liveId together with a time value stored as a string.
 */
package com.welberex.zhunong.bean.hb;

public class NoticeLiveInfo {
    private String time;
    private String liveId;

    public String getTime() {
        return time;
    }

    public String getLiveId() {
        return liveId;
    }
}
