/*
 * Holds one page of a list response parsed by Gson: the item list, string counts of goods and
 * shops, and paging info. Elements of type T are built only when the caller parses with the full
 * generic type, such as a Gson TypeToken.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ResultTotal<T> {
    /**
     * Whichever of "data", "goods_list" or "shop_list" appears fills this field, so one class
     * serves both goods and shop lists.
     */
    @SerializedName(value = "data", alternate = {"goods_list", "shop_list"})
    private List<T> data;
    @SerializedName("goods_count")
    private String goodsCount;
    @SerializedName("shop_count")
    private String shopCount;
    @SerializedName("page_info")
    private PageInfo pageInfo;

    public List<T> getData() {
        // A missing list becomes the shared immutable empty list; callers can loop without a null
        // check but must not add to it.
        if (data == null) {
            data = Collections.emptyList();
        }
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getShopCount() {
        return shopCount;
    }

    public void setShopCount(String shopCount) {
        this.shopCount = shopCount;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
