/*
 * Holds one title and description pair, both strings, readable only through getters.
 */
package com.welberex.zhunong.bean.my;

public class AboutUsItem {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
