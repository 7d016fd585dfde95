/*
 * Read-only goods listing. Gson's SerializedName maps snake_case JSON keys onto camelCase fields,
 * while pay, txs_price and label keep their JSON names as field names.
 */
package com.welberex.zhunong.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsBean {
    private String pic;
    /**
     * If an annotation value no longer matches the JSON key, Gson leaves the field null without
     * raising any error.
     */
    @SerializedName("goods_name")
    private String goodsName;
    /**
     * Typed as a list of strings, unlike the wildcard list in the search result type, and null
     * when the key is absent.
     */
    @SerializedName("self_label_id")
    private List<String> selfLabelId;
    /**
     * price has no SerializedName, so its JSON key must match the field name exactly.
     */
    private String price;
    @SerializedName("original_price")
    private String originalPrice;
    @SerializedName("virtual_sales")
    private String virtualSales;
    private String pay;
    private String txs_price;
    private List<String> label;
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("detail_url")
    private String detailUrl;

    public String getPic() {
        return pic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public List<String> getSelfLabelId() {
        return selfLabelId;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getVirtualSales() {
        return virtualSales;
    }

    public String getPay() {
        return pay;
    }

    public String getTxs_price() {
        return txs_price;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
