package com.welberex.zhunong.bean.hb;

public class CityLive {
    private int page;
    private int pageCount;
    private String liveList;
    private String cityName;

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getLiveList() {
        return liveList;
    }

    public String getCityName() {
        return cityName;
    }
}
