package com.welberex.zhunong.tpnspush;

/**
 * Posted through EventBus for a pushed removal: type "short_video" or "live", with the id of the
 * video or live.
 */
public class VideoLivePushEvent {
    private final String type;
    private final String id;

    public VideoLivePushEvent(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
