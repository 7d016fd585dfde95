/*
 * Immutable place record holding a name, add text, and lat and lng doubles, all set once by the
 * constructor.
 */
package com.welberex.zhunong.bean.streamer;

public class Add {
    private String name;
    private String add;
    private double lat;
    private double lng;

    /**
     * The constructor is the only place fields are set, and each getter returns its field
     * unchanged.
     */
    public Add(String name, String add, double lat, double lng) {
        this.name = name;
        this.add = add;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getAdd() {
        return add;
    }

    public double getlat() {
        return lat;
    }

    public double getlng() {
        return lng;
    }
}
