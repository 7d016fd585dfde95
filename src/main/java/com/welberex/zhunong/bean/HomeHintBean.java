/*
 * Holds a response whose data is one plain string.
 */
package com.welberex.zhunong.bean;

public class HomeHintBean {
    private String data;

    public String getData() {
        return data;
    }
}
