/*
 * Mutable holder of two doubles, an int i that starts at 1, and a Tencent map Circle, each with a
 * getter and a setter.
 */
package com.welberex.zhunong.bean.streamer;

import com.tencent.tencentmap.mapsdk.maps.model.Circle;

public class LocationChangedBean {
    private double x1;
    private double y1;
    /**
     * Initialized to 1 rather than 0, so a fresh instance reports getI() == 1 before any setI
     * call.
     */
    private int i = 1;
    private Circle circle;

    public double getX1() {
        return x1;
    }

    public double getY1() {
        return y1;
    }

    public int getI() {
        return i;
    }

    public Circle getCircle() {
        return circle;
    }

    public void setI(int i) {
        this.i = i;
    }

    public void setX1(double x1) {
        this.x1 = x1;
    }

    public void setY1(double y1) {
        this.y1 = y1;
    }

    public void setCircle(Circle circle) {
        this.circle = circle;
    }
}
