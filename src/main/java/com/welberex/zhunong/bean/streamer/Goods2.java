/*
 * Serializable live-stream goods entry holding display fields, ids, flags and prices. Everything
 * is read-only except select, which setSelect changes. A string id and an int intId exist as
 * separate fields, so each must be read through its own getter.
 */
package com.welberex.zhunong.bean.streamer;

import java.io.Serializable;
import java.util.List;

public class Goods2 implements Serializable {
    private String image;
    private String name;
    /**
     * tagList stays null when absent, so check it before iterating.
     */
    private List<String> tagList;
    private String price;
    private String originalPrice;
    /**
     * select is the only mutable field; as a primitive boolean it starts out false.
     */
    private boolean select;
    private String liveGoodsId;
    private String shopId;
    private String id;
    private String sort;
    private String liveProductCredit;
    /**
     * explainStatus is a string, so compare it as text.
     */
    private String explainStatus;
    /**
     * Primitive int that reads 0 when absent; it is not derived from the string id.
     */
    private int intId;
    private String detailUrl;
    /**
     * buy and showBag are primitive booleans, so absent values read false.
     */
    private boolean buy;
    private boolean showBag;
    private String shopName;
    private String commission;
    private String adId;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getLiveGoodsId() {
        return liveGoodsId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getId() {
        return id;
    }

    public String getSort() {
        return sort;
    }

    public String getLiveProductCredit() {
        return liveProductCredit;
    }

    public String getExplainStatus() {
        return explainStatus;
    }

    public int getIntId() {
        return intId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isShowBag() {
        return showBag;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCommission() {
        return commission;
    }

    public String getAdId() {
        return adId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
