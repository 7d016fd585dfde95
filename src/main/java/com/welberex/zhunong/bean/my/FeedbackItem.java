/*
 * Holds one description string, read through its only getter.
 */
package com.welberex.zhunong.bean.my;

public class FeedbackItem {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
