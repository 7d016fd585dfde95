/*
 * Holds one after-sale record: the record and shop ids, shop and goods names, count, price,
 * attribute price, a status description and a list of link strings, all read-only through getters.
 */
package com.welberex.zhunong.bean.my.order;

import java.util.List;

public class AfterSaleBean {
    private String id;
    private String pic;
    private String shopName;
    private String num;
    private String price;
    private String statusDes;
    private String goodsName;
    private String attrPrice;
    /**
     * May be null as well as empty; check before iterating.
     */
    private List<String> linkInfo;
    private String shopId;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getShopName() {
        return shopName;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getAttrPrice() {
        return attrPrice;
    }

    public List<String> getLinkInfo() {
        return linkInfo;
    }

    public String getShopId() {
        return shopId;
    }
}
