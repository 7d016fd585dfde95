/*
 * Holds one cart response parsed by Gson: three price totals kept as the strings the JSON carries,
 * the cart's Shop entries, and a list of RecommendGoods. Each getter returns the stored field as
 * is, so any key missing from the JSON reads back as null.
 */
package com.welberex.zhunong.bean.shop;

import com.google.gson.annotations.SerializedName;
import com.welberex.zhunong.bean.my.RecommendGoods;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes both lists, so their Shop and RecommendGoods
 * elements must be Serializable too or writing fails.
 */
public class ShopCart implements Serializable {

    @SerializedName("price")
    private String totalPrice;
    @SerializedName("woman_price")
    private String womanPrice;
    @SerializedName("other_price")
    private String otherPrice;
    @SerializedName("list")
    private List<Shop> cartTotal;
    @SerializedName("recommend_goods")
    private List<RecommendGoods> recommendGoodsList;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getWomanPrice() {
        return womanPrice;
    }

    public void setWomanPrice(String womanPrice) {
        this.womanPrice = womanPrice;
    }

    public String getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(String otherPrice) {
        this.otherPrice = otherPrice;
    }

    public List<Shop> getCartTotal() {
        return cartTotal;
    }

    public void setCartTotal(List<Shop> cartTotal) {
        this.cartTotal = cartTotal;
    }

    public List<RecommendGoods> getRecommendGoodsList() {
        return recommendGoodsList;
    }

    public void setRecommendGoodsList(List<RecommendGoods> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }
}
