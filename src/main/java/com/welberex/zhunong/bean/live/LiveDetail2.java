/*
 * Collects everything a live room screen receives in one Gson-decoded response: the stream
 * (LiveInfo), the viewing member (MemberInfo), the featured goods, the gift, recharge, red-packet
 * and member-avatar lists, and the IM app id and sign. Most getters return the raw field, which
 * can be null when the key is missing. Two list getters substitute an empty list instead, and two
 * derived getters convert the report interval to milliseconds and the report reasons to plain
 * names.
 */
package com.welberex.zhunong.bean.live;

import com.google.gson.annotations.SerializedName;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.ImMessage;
import com.welberex.zhunong.bean.streamer.StreamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveDetail2 {

    /**
     * JSON booleans map straight to this flag; a missing key leaves it false.
     */
    @SerializedName("is_show_live_progress_img")
    private boolean taskShow;
    @SerializedName("live")
    private LiveInfo liveInfo;
    @SerializedName("member")
    private MemberInfo memberInfo;
    @SerializedName("started_remind")
    private String startRemind;
    @SerializedName("inter_goods")
    private Goods2 currentGoods;
    /**
     * getReportReason returns this list as decoded, null included, while getReportList never
     * returns null.
     */
    @SerializedName("report_reason")
    private List<Report> reportReason;
    @SerializedName("gift_list")
    private List<Gift> giftList;
    @SerializedName("recharge_list")
    private List<Recharge> rechargeList;
    @SerializedName("give_packet_list")
    private List<ImMessage> redPacketList;
    @SerializedName("im_appid")
    private long imAppId;
    @SerializedName("sign")
    private String sign;
    /**
     * getReportMilliseconds multiplies this value by 1000, so it is treated as whole seconds.
     */
    @SerializedName("reported_delta_time")
    private int reportTime;
    @SerializedName("member_heads")
    private List<StreamMember> memberHeaderList;
    @SerializedName("gift_tips")
    private String giftTip;


    public boolean isTaskShow() {
        return taskShow;
    }

    public void setTaskShow(boolean taskShow) {
        this.taskShow = taskShow;
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public List<Report> getReportReason() {
        return reportReason;
    }

    public void setReportReason(List<Report> reportReason) {
        this.reportReason = reportReason;
    }

    public String getStartRemind() {
        return startRemind;
    }

    public void setStartRemind(String startRemind) {
        this.startRemind = startRemind;
    }

    public Goods2 getCurrentGoods() {
        return currentGoods;
    }

    public void setCurrentGoods(Goods2 currentGoods) {
        this.currentGoods = currentGoods;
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

    /**
     * A missing list is replaced once with the shared immutable empty list and cached, so later
     * calls return the same instance, and calling add on it throws UnsupportedOperationException.
     */
    public List<StreamMember> getMemberHeaderList() {
        if (memberHeaderList == null) {
            memberHeaderList = Collections.emptyList();
        }
        return memberHeaderList;
    }

    public void setMemberHeaderList(List<StreamMember> memberHeaderList) {
        this.memberHeaderList = memberHeaderList;
    }

    public String getGiftTip() {
        return giftTip;
    }

    public void setGiftTip(String giftTip) {
        this.giftTip = giftTip;
    }

    public List<Gift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }

    public List<Recharge> getRechargeList() {
        return rechargeList;
    }

    public void setRechargeList(List<Recharge> rechargeList) {
        this.rechargeList = rechargeList;
    }

    /**
     * Unlike the avatar list, a missing list here becomes a new mutable ArrayList that stays
     * stored in the field, so items added through the returned list remain in this bean.
     */
    public List<ImMessage> getRedPacketList() {
        if (redPacketList == null) {
            redPacketList = new ArrayList<>();
        }
        return redPacketList;
    }

    public void setRedPacketList(List<ImMessage> redPacketList) {
        this.redPacketList = redPacketList;
    }

    public int getReportTime() {
        return reportTime;
    }

    public void setReportTime(int reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Converts seconds to milliseconds with int arithmetic, e.g. 30 gives 30000; values above
     * 2147483 seconds overflow and come back negative.
     */
    public int getReportMilliseconds() {
        return reportTime * 1000;
    }

    /**
     * Builds a new list on every call by copying each Report's name in order, so editing the
     * result never changes reportReason.
     */
    public ArrayList<String> getReportList() {
        ArrayList<String> list = new ArrayList<>();
        // A missing report_reason yields an empty list rather than null; a Report whose name is
        // null still adds a null entry.
        if (reportReason != null) {
            for (Report item: reportReason) {
                list.add(item.getName());
            }
        }
        return list;
    }
}
