/*
 * Mutable region entry made of a regionId and a regionName. Both have setters, so an instance can
 * be built in code and then placed in a selection list.
 */
package com.welberex.zhunong.bean.mall;

public class Address {
    private String regionId;
    private String regionName;

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
