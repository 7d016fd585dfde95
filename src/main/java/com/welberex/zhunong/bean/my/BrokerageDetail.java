/*
 * Holds the detail of one brokerage record: an avatar and nickname, a pay time, string totals for
 * item count and live commission, a to-account message and status, a pay type, and the item lines
 * as BrokerageDetailItem entries.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class BrokerageDetail {
    private String headImage;
    private String nickName;
    private String payTime;
    private String allItemNum;
    private String allLiveCommission;
    private String toAccountMsg;
    /**
     * toAccountStatus and payType are raw int codes that read 0 when unfilled, so 0 cannot be told
     * apart from a missing value.
     */
    private int toAccountStatus;
    private List<BrokerageDetailItem> items;
    private int payType;

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getAllItemNum() {
        return allItemNum;
    }

    public String getAllLiveCommission() {
        return allLiveCommission;
    }

    public String getToAccountMsg() {
        return toAccountMsg;
    }

    public int getToAccountStatus() {
        return toAccountStatus;
    }

    public List<BrokerageDetailItem> getItems() {
        return items;
    }

    public int getPayType() {
        return payType;
    }
}
