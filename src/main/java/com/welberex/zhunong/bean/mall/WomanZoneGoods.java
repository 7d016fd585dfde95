/*
 * Describes one goods entry for the mall home goods list: an int id, an image, a name and a price
 * kept as a string.
 */
package com.welberex.zhunong.bean.mall;

public class WomanZoneGoods {
    private int intGoodsId;
    private String image;
    private String name;
    private String price;

    public int getIntGoodsId() {
        return intGoodsId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
