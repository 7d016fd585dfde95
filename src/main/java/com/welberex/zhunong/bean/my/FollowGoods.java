/*
 * Holds one followed goods entry: an int id and a string id side by side, a detail link, an image,
 * a name, tags, and several price and sales values kept as strings.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class FollowGoods {
    /**
     * intId and id are separate fields with no link between them in this class, so code must pick
     * the one its receiver expects.
     */
    private int intId;
    private String detailUrl;
    private String image;
    private String name;
    private String price;
    private String id;
    private List<String> tagList;
    private String originalPrice;
    private String pay;
    private String txs_price;
    private String sales;

    public int getIntId() {
        return intId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public List<String> getTagList() {
        return tagList;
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
