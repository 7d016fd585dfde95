/*
 * Holds one diamond record: title, CTime, an int type, a diamond amount as text and a head image,
 * all read-only.
 */
package com.welberex.zhunong.bean.my.wallet;

public class DiamondRecord {
    private String title;
    private String CTime;
    private int type;
    private String diamondNum;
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

    public String getDiamondNum() {
        return diamondNum;
    }

    public String getHeadImage() {
        return headImage;
    }
}
