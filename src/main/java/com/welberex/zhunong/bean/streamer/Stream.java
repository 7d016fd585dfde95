/*
 * Stream setup data that Gson builds from JSON: a StreamInfo under "live", an IM app id and sign,
 * sticker, background and green-screen Motion lists, and a list of red packet messages. Its Motion
 * lists use the same JSON keys and the same LiveUtils getters as StartLive2.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;
import com.welberex.zhunong.utils.LiveUtils;

import java.util.ArrayList;
import java.util.List;

public class Stream {
    @SerializedName("live")
    private StreamInfo info;
    @SerializedName("im_appid")
    private long imAppId;
    @SerializedName("sign")
    private String sign;
    @SerializedName("sticker")
    private ArrayList<Motion> motionList;
    @SerializedName("pull_back_list")
    private ArrayList<Motion> backgroundList;
    @SerializedName("green_sreen_list")
    private ArrayList<Motion> greenList;
    @SerializedName("give_packet_list")
    private List<ImMessage> redPacketList;

    public StreamInfo getInfo() {
        return info;
    }

    public void setInfo(StreamInfo info) {
        this.info = info;
    }

    public ArrayList<Motion> getMotionList() {
        // Each call passes the raw field, possibly null, to LiveUtils.getMotionList;
        // backgroundList uses the same helper, while greenList goes through getGreenList.
        return LiveUtils.getMotionList(motionList);
    }

    public void setMotionList(ArrayList<Motion> motionList) {
        this.motionList = motionList;
    }

    public ArrayList<Motion> getBackgroundList() {
        return LiveUtils.getMotionList(backgroundList);
    }

    public void setBackgroundList(ArrayList<Motion> backgroundList) {
        this.backgroundList = backgroundList;
    }

    public ArrayList<Motion> getGreenList() {
        return LiveUtils.getGreenList(greenList);
    }

    public void setGreenList(ArrayList<Motion> greenList) {
        this.greenList = greenList;
    }

    public long getImAppId() {
        return imAppId;
    }

    public void setImAppId(long imAppId) {
        this.imAppId = imAppId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<ImMessage> getRedPacketList() {
        // Unlike the empty lists in other beans, this default is a mutable ArrayList stored in the
        // field, so messages that callers add stay on this object and appear in later calls.
        if (redPacketList == null) {
            redPacketList = new ArrayList<>();
        }
        return redPacketList;
    }

    public void setRedPacketList(List<ImMessage> redPacketList) {
        this.redPacketList = redPacketList;
    }
}
