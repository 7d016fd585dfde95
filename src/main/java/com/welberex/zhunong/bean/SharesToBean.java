/*
 * Wraps a single string value that is exposed read-only through getData.
 */
package com.welberex.zhunong.bean;

public class SharesToBean {
    private String data;

    public String getData() {
        return data;
    }
}
