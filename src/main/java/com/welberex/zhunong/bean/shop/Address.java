/*
 * Serializable, read-only shipping address with region ids and a default flag.
 */
package com.welberex.zhunong.bean.shop;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Address implements Serializable {
    /**
     * The JSON key is default, which is a Java keyword, so Gson's SerializedName maps it onto
     * isDefault.
     */
    @SerializedName("default")
    private boolean isDefault;
    private String id;
    private String name;
    private String mobile;
    private String area;
    private String address;
    /**
     * Primitive int, so an absent label reads as 0.
     */
    private int label;
    private String oldMobile;
    /**
     * Province, city and area ids are separate strings, distinct from the display text held in
     * area.
     */
    private String provinceId;
    private String cityId;
    private String areaId;

    public boolean isDefault() {
        return isDefault;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getLabel() {
        return label;
    }

    public String getOldMobile() {
        return oldMobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAreaId() {
        return areaId;
    }
}
