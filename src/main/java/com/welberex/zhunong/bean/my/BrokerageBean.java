/*
 * Holds an end date string and a list of BrokerageItem entries, filled by Gson from the keys
 * end_date and live_list. The accessors read and write the fields directly with no defaults, so a
 * missing key leaves its field null.
 */
package com.welberex.zhunong.bean.my;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrokerageBean {

    @SerializedName("end_date")
    private String endDate;
    @SerializedName("live_list")
    private List<BrokerageItem> liveList;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<BrokerageItem> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<BrokerageItem> liveList) {
        this.liveList = liveList;
    }

    /**
     * Static nested holder whose id, live_end_time and commission keys all map to String fields,
     * so commission is text and must be parsed before any arithmetic.
     */
    public static class LiveListBean {
        @SerializedName("id")
        private String id;
        @SerializedName("live_end_time")
        private String liveEndTime;
        @SerializedName("commission")
        private String commission;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLiveEndTime() {
            return liveEndTime;
        }

        public void setLiveEndTime(String liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }
    }
}
