/*
 * Groups a list of CityLiveInfo entries with a page number, a page count and a city name. All four
 * fields are read-only and stay null or 0 unless set.
 */
package com.welberex.zhunong.bean.hb;

import java.util.List;

public class CityLive {
    private int page;
    private int pageCount;
    private List<CityLiveInfo> liveList;
    private String cityName;

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<CityLiveInfo> getLiveList() {
        return liveList;
    }

    public String getCityName() {
        return cityName;
    }
}
