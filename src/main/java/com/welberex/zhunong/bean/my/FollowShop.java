/*
 * Holds one followed shop and its goods as mapped by Gson. Three getters turn a null field into an
 * empty value and store it back, so later reads see that default too, while the other getters
 * return their fields unchanged.
 */
package com.welberex.zhunong.bean.my;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class FollowShop {

    @SerializedName("shop_headimage")
    private String image;

    @SerializedName("shop_name")
    private String name;

    @SerializedName("shop_id")
    private String shopId;

    @SerializedName("goods_status_num")
    private String goodsNum;

    @SerializedName("fans_num")
    private String fansNum;

    @SerializedName("goods")
    private List<FollowGoods> goodsList;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getGoodsNum() {
        // The empty string is written into the field itself; a later setGoodsNum(null) undoes this
        // until the next get.
        if (goodsNum == null) {
            goodsNum = "";
        }
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getFansNum() {
        if (fansNum == null) {
            fansNum = "";
        }
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public List<FollowGoods> getGoodsList() {
        if (goodsList == null) {
            // Collections.emptyList() is immutable, so adding to the list returned here throws
            // UnsupportedOperationException until a real list is set.
            goodsList = Collections.emptyList();
        }
        return goodsList;
    }

    public void setGoodsList(List<FollowGoods> goodsList) {
        this.goodsList = goodsList;
    }
}
