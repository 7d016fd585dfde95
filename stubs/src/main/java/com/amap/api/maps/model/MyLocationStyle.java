// Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose engine is native: how the own position is drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int mType;
    private long mInterval;
    private int mStrokeColor;
    private int mRadiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        mInterval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }
}
