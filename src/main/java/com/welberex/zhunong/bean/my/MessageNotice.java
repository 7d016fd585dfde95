/*
 * Maps the six accept_* message settings from JSON into String fields through Gson, each with a
 * getter and setter. For each field a boolean is* method also turns the raw text into a switch by
 * testing it against "2".
 */
package com.welberex.zhunong.bean.my;

import com.google.gson.annotations.SerializedName;

public class MessageNotice{

    /**
     * The settings stay as the server's text, so the raw value and the is* reading both stay
     * available.
     */
    @SerializedName("accept_msg")
    private String msg; // 私信
    @SerializedName("accept_order_msg")
    private String orderMsg; // 订单
    @SerializedName("accept_shipping_msg")
    private String tradeMsg; // 交易
    @SerializedName("accept_system_msg")
    private String systemMsg; // 系统
    @SerializedName("accept_activity_msg")
    private String activityMsg; // 活动
    @SerializedName("accept_packet_msg")
    private String redPacketMsg; // 红包

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderMsg() {
        return orderMsg;
    }

    public void setOrderMsg(String orderMsg) {
        this.orderMsg = orderMsg;
    }

    public String getTradeMsg() {
        return tradeMsg;
    }

    public void setTradeMsg(String tradeMsg) {
        this.tradeMsg = tradeMsg;
    }

    public String getSystemMsg() {
        return systemMsg;
    }

    public void setSystemMsg(String systemMsg) {
        this.systemMsg = systemMsg;
    }

    public String getActivityMsg() {
        return activityMsg;
    }

    public void setActivityMsg(String activityMsg) {
        this.activityMsg = activityMsg;
    }

    public String getRedPacketMsg() {
        return redPacketMsg;
    }

    public void setRedPacketMsg(String redPacketMsg) {
        this.redPacketMsg = redPacketMsg;
    }

    /**
     * Returns true only when the value is exactly "2"; null, "" or any other text such as "1"
     * gives false. The five is* methods below follow the same rule, each for its own field.
     */
    public boolean isMsg() {
        return "2".equals(msg);
    }

    public boolean isOrderMsg() {
        return "2".equals(orderMsg);
    }

    public boolean isTradeMsg() {
        return "2".equals(tradeMsg);
    }

    public boolean isSystemMsg() {
        return "2".equals(systemMsg);
    }

    public boolean isActivityMsg() {
        return "2".equals(activityMsg);
    }

    public boolean isRedPacketMsg() {
        return "2".equals(redPacketMsg);
    }

}
