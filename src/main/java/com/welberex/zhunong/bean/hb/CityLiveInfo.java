package com.welberex.zhunong.bean.hb;

public class CityLiveInfo {
    private String status;

    public String getStatus() {
        return status;
    }
}
