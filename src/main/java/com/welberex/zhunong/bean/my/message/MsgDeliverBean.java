/*
 * Holds one dated group of delivery messages decoded by Gson: the cur_date and sort_key strings
 * plus a list of MsgDeliverItem entries under the data key.
 */
package com.welberex.zhunong.bean.my.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsgDeliverBean {

    @SerializedName("cur_date")
    private String curDate;
    @SerializedName("sort_key")
    private String sortKey;
    @SerializedName("data")
    private List<MsgDeliverItem> data;

    public String getCurDate() {
        return curDate;
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * Returns the stored list unchanged, which is null when the JSON has no data key.
     */
    public List<MsgDeliverItem> getData() {
        return data;
    }

    public void setData(List<MsgDeliverItem> data) {
        this.data = data;
    }

}
