/*
 * Holds liveId, liveCover and a value named high, all three as strings with read-only access.
 */
package com.welberex.zhunong.bean.hb;

public class ResumeLiveInfo {
    private String liveId;
    private String high;
    private String liveCover;

    public String getLiveId() {
        return liveId;
    }

    public String getHigh() {
        return high;
    }

    public String getLiveCover() {
        return liveCover;
    }
}
