/*
 * Goods setup of a live room as parsed from JSON: whether all shop goods or a chosen set is shown,
 * the shop id or ids, a goods count, the goods list and an explanation text for linking goods.
 * Values stay as strings; only isAllGoods turns the mode into a boolean.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamGoodsTotal {
    //0 精选商品 1店铺全部商品
    @SerializedName("is_all_goods")
    private String isAllGoods;

    @SerializedName("shop_id")
    private String shopId;

    @SerializedName("goods_num")
    private String goodsNum;

    @SerializedName("live_goods_list")
    private List<Goods2> goodsList;

    @SerializedName("goods_relevance_explain")
    private String relevanceExplain;

    /**
     * Kept as one string under "shop_ids", separate from the single shopId.
     */
    @SerializedName("shop_ids")
    private String shop_ids;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getIsAllGoods() {
        return isAllGoods;
    }

    /**
     * True only for exactly "1"; "0", null or any other text means the chosen-goods mode.
     */
    public boolean isAllGoods() {
        return "1".equals(isAllGoods);
    }

    public void setIsAllGoods(String isAllGoods) {
        this.isAllGoods = isAllGoods;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Returns the field as parsed, which is null when "live_goods_list" is absent, unlike the
     * empty defaults in other beans.
     */
    public List<Goods2> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Goods2> goodsList) {
        this.goodsList = goodsList;
    }

    public String getRelevanceExplain() {
        return relevanceExplain;
    }

    public void setRelevanceExplain(String relevanceExplain) {
        this.relevanceExplain = relevanceExplain;
    }

    public String getShop_ids() {
        return shop_ids;
    }

    public void setShop_ids(String shop_ids) {
        this.shop_ids = shop_ids;
    }
}
