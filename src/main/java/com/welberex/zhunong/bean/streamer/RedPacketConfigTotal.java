/*
 * Wraps the red_packet_config object of a response; getConfig returns null when that key is
 * absent.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;

/**
 * 红包配置信息
 */

public class RedPacketConfigTotal {
    @SerializedName("red_packet_config")
    private RedPacketConfig config;

    public RedPacketConfig getConfig() {
        return config;
    }

    public void setConfig(RedPacketConfig config) {
        this.config = config;
    }
}
