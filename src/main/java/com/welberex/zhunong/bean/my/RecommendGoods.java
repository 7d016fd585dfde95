/*
 * Holds one goods entry with a detail link, an int id, a picture, a name, label strings, prices, a
 * pay value and sales, read through getters. It implements Serializable, so it can pass through
 * Java object serialization.
 */
package com.welberex.zhunong.bean.my;

import java.io.Serializable;
import java.util.List;

public class RecommendGoods implements Serializable {
    private String detailUrl;
    private int intGoodsId;
    private String pic;
    private String goodsName;
    /**
     * Whether labelList serializes depends on the concrete List class stored, since List itself is
     * not Serializable; getLabelList returns that same list.
     */
    private List<String> labelList;
    private String price;
    private String originalPrice;
    private String pay;
    private String txs_price;
    private String sales;

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getIntGoodsId() {
        return intGoodsId;
    }

    public String getPic() {
        return pic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPay() {
        return pay;
    }

    public String getTxs_price() {
        return txs_price;
    }

    public String getSales() {
        return sales;
    }
}
