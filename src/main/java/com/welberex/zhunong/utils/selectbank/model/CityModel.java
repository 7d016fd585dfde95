package com.welberex.zhunong.utils.selectbank.model;

import java.io.Serializable;

/**
 * One entry of a CitySelectView list (a bank or a country): its name, its id (extra), an optional
 * image url and an optional code (e.g. the phone area code).
 */
public class CityModel implements Serializable {

    private final String cityName;
    private final Object extra;
    private final String image;
    private final String code;

    public CityModel(String cityName, Object extra, String image, String code) {
        this.cityName = cityName;
        this.extra = extra;
        this.image = image;
        this.code = code;
    }

    public String getCityName() {
        return cityName;
    }

    public Object getExtra() {
        return extra;
    }

    public String getImage() {
        return image;
    }

    public String getCode() {
        return code;
    }
}
