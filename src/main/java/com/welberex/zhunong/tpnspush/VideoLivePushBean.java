/*
 * Holds a pushed type and id, exposed through getters only.
 */
package com.welberex.zhunong.tpnspush;

public class VideoLivePushBean {
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
