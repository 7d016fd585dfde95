/*
 * Serializable wrapper that maps the JSON key goods_list onto a list of Goods through Gson's
 * SerializedName.
 */
package com.welberex.zhunong.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Shop implements Serializable {
    @SerializedName("goods_list")
    private List<Goods> goodsList;

    public List<Goods> getGoodsList() {
        return goodsList;
    }
}
