/*
 * Shop record that Gson builds from JSON, with its id, head image, name, fan and goods counts, a
 * buy flag and an attached goods list. Some getters turn a missing value into an empty default and
 * store it back into the field.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class Shop {
    /**
     * Filled from "shop_id" or, in payloads that use that key instead, "id".
     */
    @SerializedName(value = "shop_id", alternate = "id")
    private String id;
    @SerializedName("shop_headimage")
    private String image;
    @SerializedName("shop_name")
    private String name;
    @SerializedName("fans_num")
    private String fansNum;
    @SerializedName("goods_num")
    private String goodsNum;
    @SerializedName("is_buy")
    private String isBuy;
    @SerializedName("attach")
    private List<Goods2> goodsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFansNum() {
        // A missing count becomes "" and stays that way, so display code gets text rather than
        // null.
        if (fansNum == null) {
            fansNum = "";
        }
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getGoodsNum() {
        if (goodsNum == null) {
            goodsNum = "";
        }
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getIsBuy() {
        return isBuy;
    }

    /**
     * True for every value except exactly "0": "1", "2" or a missing flag (null) all give true.
     */
    public boolean isBuy() {
        return !"0".equals(isBuy);
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public List<Goods2> getGoodsList() {
        // The shared empty list is immutable; adding to the returned list when the JSON had no
        // "attach" throws UnsupportedOperationException.
        if (goodsList == null) {
            goodsList = Collections.emptyList();
        }
        return goodsList;
    }

    public void setGoodsList(List<Goods2> goodsList) {
        this.goodsList = goodsList;
    }
}
