/*
 * Holds an id, a type string, a url and an integer time. time defaults to 0 when never set, while
 * the string fields default to null.
 */
package com.welberex.zhunong.bean.launch;

public class AdInfo {
    private String id;
    private String type;
    private int time;
    private String url;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }
}
