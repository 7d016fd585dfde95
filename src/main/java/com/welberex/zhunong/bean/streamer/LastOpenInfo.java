/*
 * Read-only record holding id, cover, name, shopId, location fields and theme, all strings with
 * getters only.
 */
package com.welberex.zhunong.bean.streamer;

public class LastOpenInfo {
    private String id;
    private String cover;
    private String name;
    private String shopId;
    /**
     * lat and lng are strings here, unlike the doubles in Add, so they must be parsed, for example
     * "30.5" to 30.5, before use as numbers.
     */
    private String lat;
    private String lng;
    private String poiName;
    private String address;
    /**
     * showLocation and findLocation are also strings, not booleans.
     */
    private String showLocation;
    private String findLocation;
    private String theme;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getShopId() {
        return shopId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAddress() {
        return address;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public String getFindLocation() {
        return findLocation;
    }

    public String getTheme() {
        return theme;
    }
}
