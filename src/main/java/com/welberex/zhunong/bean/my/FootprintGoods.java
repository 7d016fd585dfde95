/*
 * Holds one goods entry mapped by Gson, with a numeric view of its id and value equality over
 * seven of its ten fields. getOriginalPrice is the only getter that gives back something other
 * than the stored value, returning an empty string for null.
 */
package com.welberex.zhunong.bean.my;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * 足迹商品信息
 */
public class FootprintGoods {

    @SerializedName("goods_id")
    private String goodsId;

    @SerializedName("goods_name")
    private String goodsName;

    @SerializedName("detail_url")
    private String detailUrl;

    private String pic;

    @SerializedName("vip_price")
    private String price;

    @SerializedName(value = "original_price")
    private String originalPrice;

    @SerializedName(value = "virtual_sales")
    private String sales;

    @SerializedName(value = "service_label_id")
    private List<String> label;

    /**
     * pay starts as "0" when an instance is constructed, so it reads "0" rather than null until it
     * is replaced.
     */
    private String pay = "0";

    private String txs_price;

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getIntGoodsId() {
        int id;
        // Any failure falls back to 0: "123" gives 123, while "abc", null or a value past int
        // range such as "3000000000" throws, is caught, prints a stack trace and returns 0. A
        // result of 0 therefore cannot tell a bad id from a real id of 0.
        try {
            id = Integer.parseInt(goodsId);
        } catch (Exception e) {
            id = 0;
            e.printStackTrace();
        }

        return id;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        // Returns an empty string for null without writing it back, unlike FollowShop's getters.
        return originalPrice == null ? "" : originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getTxs_price() {
        return txs_price;
    }

    public void setTxs_price(String txs_price) {
        this.txs_price = txs_price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FootprintGoods goods = (FootprintGoods) o;
        // detailUrl, pay and txs_price are left out, so two entries that differ only in those
        // compare equal.
        return Objects.equals(goodsId, goods.goodsId) &&
                Objects.equals(goodsName, goods.goodsName) &&
                Objects.equals(pic, goods.pic) &&
                Objects.equals(price, goods.price) &&
                Objects.equals(originalPrice, goods.originalPrice) &&
                Objects.equals(sales, goods.sales) &&
                Objects.equals(label, goods.label);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, so equal objects get equal hashes when
        // used in a HashSet or HashMap.
        return Objects.hash(goodsId, goodsName, pic, price, originalPrice, sales, label);
    }
}
