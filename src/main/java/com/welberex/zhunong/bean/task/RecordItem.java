/*
 * Read-only row of a record list that also serves as a multi-type adapter item, with the top flag
 * deciding which of two row types it is.
 */
package com.welberex.zhunong.bean.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecordItem implements MultiItemEntity {
    private boolean top;
    private String endDate;
    private String withdrawWay;
    private String time;
    private String accountPrice;
    private String statusText;
    private int status;

    public boolean isTop() {
        return top;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getWithdrawWay() {
        return withdrawWay;
    }

    public String getTime() {
        return time;
    }

    public String getAccountPrice() {
        return accountPrice;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getItemType() {
        // Top rows report type 0 and all others type 1, so an adapter keyed on item type needs a
        // layout for both values.
        return top ? 0 : 1;
    }
}
