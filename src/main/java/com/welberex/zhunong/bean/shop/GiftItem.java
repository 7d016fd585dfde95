/*
 * Carries the details of one gift product nested inside a GiftTotal, such as stock, display flags,
 * name, picture and attribute name, mapped from snake_case JSON keys by Gson. Every value,
 * including counts and flags, stays a String with no parsing, so callers interpret and null-check
 * them.
 */
package com.welberex.zhunong.bean.shop;

import com.google.gson.annotations.SerializedName;

public class GiftItem {
    /**
     * num and status have no annotation, so they bind to the keys num and status.
     */
    private String num;
    private String status;
    /**
     * attr_status, link_show and goods_base_show are three independent flag strings, and nothing
     * here combines them.
     */
    @SerializedName("attr_status")
    private String attrStatus;
    @SerializedName("link_show")
    private String linkShow;
    @SerializedName("goods_base_show")
    private String goodsBaseShow;
    /**
     * Two separate stock values are read, one from attr_stock and one from link_stock, and this
     * class does not choose between them.
     */
    @SerializedName("attr_stock")
    private String attrStock;
    @SerializedName("link_stock")
    private String linkStock;
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_name")
    private String goodsName;
    private String pic;
    /**
     * The JSON key is spelled link_colour while the field and accessors use linkColor; the
     * annotation fixes the key, so renaming the field does not change what is read.
     */
    @SerializedName("link_colour")
    private String linkColor;
    @SerializedName("attr_name")
    private String attrName;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAttrStatus() {
        return attrStatus;
    }

    public void setAttrStatus(String attrStatus) {
        this.attrStatus = attrStatus;
    }

    public String getLinkShow() {
        return linkShow;
    }

    public void setLinkShow(String linkShow) {
        this.linkShow = linkShow;
    }

    public String getGoodsBaseShow() {
        return goodsBaseShow;
    }

    public void setGoodsBaseShow(String goodsBaseShow) {
        this.goodsBaseShow = goodsBaseShow;
    }

    public String getAttrStock() {
        return attrStock;
    }

    public void setAttrStock(String attrStock) {
        this.attrStock = attrStock;
    }

    public String getLinkStock() {
        return linkStock;
    }

    public void setLinkStock(String linkStock) {
        this.linkStock = linkStock;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLinkColor() {
        return linkColor;
    }

    public void setLinkColor(String linkColor) {
        this.linkColor = linkColor;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    /**
     * Returns the raw text, unlike Goods.getNum, which parses to an int.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


}
