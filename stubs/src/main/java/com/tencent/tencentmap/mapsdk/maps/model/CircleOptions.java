// Stand-in for the Tencent map SDK (com.tencent.tencentmap), whose engine is native: how a circle looks.
package com.tencent.tencentmap.mapsdk.maps.model;

public class CircleOptions {
    private LatLng mCenter;
    /**
     * Radius, colours and stroke width are kept but never read, so they never reach the Circle.
     */
    private double mRadius;
    private int mFillColor;
    private int mStrokeColor;
    private float mStrokeWidth;

    public CircleOptions center(LatLng center) {
        mCenter = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        mRadius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        mFillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        mStrokeWidth = width;
        return this;
    }

    public LatLng getCenter() {
        return mCenter;
    }
}
