/*
 * Holds one dated group of activity messages decoded by Gson: the cur_date and sort_key strings
 * plus a list of MsgActItem entries under the data key.
 */
package com.welberex.zhunong.bean.my.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsgActBean{

    @SerializedName("sort_key")
    private String sortKey;
    @SerializedName("cur_date")
    private String curDate;
    @SerializedName("data")
    private List<MsgActItem> data;

    /**
     * Returns the list as stored, so it is null when the JSON has no data key.
     */
    public List<MsgActItem> getData() {
        return data;
    }

    public void setData(List<MsgActItem> data) {
        this.data = data;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getCurDate() {
        return curDate;
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }


}
