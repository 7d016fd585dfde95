/*
 * Plain location record (name, address, latitude, longitude) for a live stream, with static
 * factories that turn AMap PoiItem search results or Add items into lists of it. Each factory
 * returns a new ArrayList in input order, empty when the input list is null.
 */
package com.welberex.zhunong.bean.streamer;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class StreamLocation {
    /**
     * Coordinates default to 0.0 until set, so an unset location reads as 0,0.
     */
    private double lat;
    private double lng;
    private String location;
    private String address;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Builds one entry per PoiItem: the title becomes the location name and the address joins
     * province, city, getAdName and snippet.
     */
    public static List<StreamLocation> build(List<PoiItem> itemList) {
        List<StreamLocation> locationList = new ArrayList<>();
        if (itemList != null) {
            for (PoiItem item : itemList) {
                StreamLocation location = new StreamLocation();
                location.setLocation(item.getTitle());
                // The parts are joined with no separator, e.g. "Zhejiang", "Hangzhou", "Xihu" and
                // "1 Road" give "ZhejiangHangzhouXihu1 Road"; Java string concatenation writes any
                // null part as the text "null".
                location.setAddress(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
                // Each item must carry a LatLonPoint; a null one throws NullPointerException on
                // the next line and ends the whole build.
                LatLonPoint latLonPoint = item.getLatLonPoint();
                location.setLat(latLonPoint.getLatitude());
                location.setLng(latLonPoint.getLongitude());
                locationList.add(location);
            }
        }
        return locationList;
    }

    /**
     * Copies name, address and coordinates from each Add item unchanged; a null list gives an
     * empty list, but a null element throws NullPointerException.
     */
    public static List<StreamLocation> builds(List<Add> itemList) {
        List<StreamLocation> locationList = new ArrayList<>();
        if (itemList != null) {
            for (Add item : itemList) {
                StreamLocation location = new StreamLocation();
                location.setLocation(item.getName());
                location.setAddress(item.getAdd());
                location.setLat(item.getlat());
                location.setLng(item.getlng());
                locationList.add(location);
            }
        }
        return locationList;
    }

    /**
     * Performs the same field-by-field copy as builds, into a separate new list.
     */
    public static List<StreamLocation> buildss(List<Add> itemList) {
        List<StreamLocation> locationList = new ArrayList<>();
        if (itemList != null) {
            for (Add item : itemList) {
                StreamLocation location = new StreamLocation();
                location.setLocation(item.getName());
                location.setAddress(item.getAdd());
                location.setLat(item.getlat());
                location.setLng(item.getlng());
                locationList.add(location);
            }
        }
        return locationList;
    }
}
