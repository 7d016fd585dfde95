/*
 * Links one gift line to its goods, attribute and link identifiers and a quantity, with the gift's
 * details nested as a GiftItem under the key gift. Identifiers and quantity stay raw strings.
 */
package com.welberex.zhunong.bean.shop;

import com.google.gson.annotations.SerializedName;

public class GiftTotal {

    @SerializedName(value = "goods_attr_id")
    private String goodsAttrId;
    /**
     * This num and the nested GiftItem's num are separate values read from different levels of the
     * JSON.
     */
    private String num;
    @SerializedName(value = "goods_id")
    private String goodsId;
    @SerializedName(value = "link_id")
    private String linkId;
    private GiftItem gift;

    public String getGoodsAttrId() {
        return goodsAttrId;
    }

    public void setGoodsAttrId(String goodsAttrId) {
        this.goodsAttrId = goodsAttrId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public GiftItem getGift() {
        return gift;
    }

    public void setGift(GiftItem gift) {
        this.gift = gift;
    }

}
