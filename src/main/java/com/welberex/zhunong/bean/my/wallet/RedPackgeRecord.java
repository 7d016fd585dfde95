/*
 * Holds one record with title, CTime, an int type, price text and a head image, all read-only
 * through getters.
 */
package com.welberex.zhunong.bean.my.wallet;

public class RedPackgeRecord {
    private String title;
    private String CTime;
    private int type;
    private String price;
    private String headImage;

    public String getTitle() {
        return title;
    }

    public String getCTime() {
        return CTime;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getHeadImage() {
        return headImage;
    }
}
