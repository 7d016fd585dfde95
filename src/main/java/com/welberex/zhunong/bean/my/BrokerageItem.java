/*
 * Holds one brokerage list row that is also a MultiItemEntity, so a multi-type adapter reads
 * getItemType to choose the row's layout. Only endDate and top have setters, so only those two can
 * change after the row is filled.
 */
package com.welberex.zhunong.bean.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BrokerageItem implements MultiItemEntity {
    private String endDate;
    private boolean top;
    private String pic_url;
    private String liveEndTime;
    private String commission;
    private String id;

    public boolean isTop() {
        return top;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }

    public String getCommission() {
        return commission;
    }

    public String getId() {
        return id;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    @Override
    public int getItemType() {
        // setTop(true) makes this row type 0; every other row is type 1.
        return top ? 0 : 1;
    }
}
