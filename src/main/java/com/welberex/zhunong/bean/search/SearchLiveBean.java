/*
 * Read-only record of one live-stream search hit; Serializable, so instances can travel through
 * Java serialization.
 */
package com.welberex.zhunong.bean.search;

import java.io.Serializable;

public class SearchLiveBean implements Serializable {
    private String liveName;
    /**
     * Primitive int, so a missing status reads as 0 rather than null.
     */
    private int liveStatus;
    private String showSeeNum;
    private String liveCover;
    private String liveId;

    public String getLiveName() {
        return liveName;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getShowSeeNum() {
        return showSeeNum;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public String getLiveId() {
        return liveId;
    }
}
