/*
 * Holds a single name string, readable only through getName.
 */
package com.welberex.zhunong.bean.live;

public class Report {
    private String name;

    public String getName() {
        return name;
    }
}
