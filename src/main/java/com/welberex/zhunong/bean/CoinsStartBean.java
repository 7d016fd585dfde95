/*
 * Pairs one double coin value with a time string. Both are supplied together through the
 * constructor, and with no no-argument constructor, instances are built directly with both values.
 */
package com.welberex.zhunong.bean;

/**
 * 功能：流量主金币日报表开工
 */
public class CoinsStartBean {

    private double coinsStart;
    private String time;

    public CoinsStartBean(double coinsStart, String time) {
        this.coinsStart = coinsStart;
        this.time = time;
    }

    public double getCoinsStart() {
        return coinsStart;
    }

    public void setCoinsStart(double coinsStart) {
        this.coinsStart = coinsStart;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
