/*
 * Mutable title item holding a title, an integer picture resource id and a number, each with a
 * getter and a setter.
 */
package com.welberex.zhunong.bean.window;

public class TitleItemBean {
    private String title;
    /**
     * Stays 0 until set, and 0 is not a valid Android resource id.
     */
    private int picResId;
    private int number;

    public String getTitle() {
        return title;
    }

    public int getPicResId() {
        return picResId;
    }

    public int getNumber() {
        return number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
