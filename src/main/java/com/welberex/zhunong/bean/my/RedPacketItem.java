/*
 * Holds one list row: head image, nickname, a description, a time, an amount and isRange, all
 * strings read through getters.
 */
package com.welberex.zhunong.bean.my;

public class RedPacketItem {
    private String headImage;
    private String nickName;
    private String buyDesc;
    private String buyTime;
    private String giveMoney;
    /**
     * isRange is a String, not a boolean, so callers compare its text rather than test it as a
     * flag.
     */
    private String isRange;

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBuyDesc() {
        return buyDesc;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getGiveMoney() {
        return giveMoney;
    }

    public String getIsRange() {
        return isRange;
    }
}
