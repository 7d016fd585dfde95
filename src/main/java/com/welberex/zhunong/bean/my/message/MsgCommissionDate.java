/*
 * Holds one date group of commission messages, reading the date from the cur_date key and the
 * items from data.
 */
package com.welberex.zhunong.bean.my.message;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MsgCommissionDate {
    @SerializedName("cur_date")
    private String date;
    private List<MsgCommission> data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * A missing list returns a new empty ArrayList, so callers can loop without a null check, but
     * items added to it are not kept.
     */
    public List<MsgCommission> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<MsgCommission> data) {
        this.data = data;
    }
}
