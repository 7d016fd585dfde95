/*
 * Read-only friend entry holding a head image, a nick name, a time string, an integer source and
 * two price strings, one plain and one VIP.
 */
package com.welberex.zhunong.bean.task;

public class FriendsItem {
    private String headImage;
    private String nickName;
    private String CTime;
    private int source;
    private String price;
    private String priceVip;

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCTime() {
        return CTime;
    }

    public int getSource() {
        return source;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceVip() {
        return priceVip;
    }
}
