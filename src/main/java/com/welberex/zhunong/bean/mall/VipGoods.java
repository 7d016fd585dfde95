/*
 * Describes one VIP goods item with an image, a name, a label, a current and an original price, a
 * gift time and an id, all kept as strings.
 */
package com.welberex.zhunong.bean.mall;

public class VipGoods {
    private String pic;
    private String goodsName;
    /**
     * selfLabel is a single string here, whereas SpecialGoodsBean and YigouItemBean keep labels as
     * a list.
     */
    private String selfLabel;
    private String goodsPrice;
    private String originalPrice;
    private String vipGiftTime;
    private String goodsId;

    public String getPic() {
        return pic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSelfLabel() {
        return selfLabel;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getVipGiftTime() {
        return vipGiftTime;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
