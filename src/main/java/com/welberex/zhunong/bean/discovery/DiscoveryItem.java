/*
 * Serializable record of one discovery post and its linked goods: author header, name, time and
 * content, pictures, a video with its width and height, a goods image, prices, sales and share
 * data. Its getters feed the DiscoveryMultiItemEntity builders, which split one item into header,
 * image, video and footer rows. Nine setters let the id, goods, shop, price and pay fields and the
 * picture list be written after creation; the other fields have no setter.
 */
package com.welberex.zhunong.bean.discovery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryItem implements Serializable {
    /**
     * Declared as ArrayList, which is Serializable; buildImageList iterates it directly, so it
     * must be non-null before that call.
     */
    private ArrayList<String> picName;
    private String id;
    private String goodsId;
    private String shopName;
    private String vipPrice;
    private String price;
    private String pay;
    private String txs_price;
    private String originalPrice;
    private String classify;
    private String header;
    private String name;
    private String time;
    private String content;
    private String cover;
    private String video;
    private String goodsImage;
    private String sales;
    private String shareNum;
    /**
     * Compared with videoHeight in buildVideo: strictly taller than wide picks one video row type,
     * and equal or wider picks the other.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Declared as List, so the concrete list must itself be Serializable for the item to
     * serialize; buildFooter substitutes an empty list when this is null.
     */
    private List<String> shareHeaderList;

    public ArrayList<String> getPicName() {
        return picName;
    }

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getPay() {
        return pay;
    }

    public String getTxs_price() {
        return txs_price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getClassify() {
        return classify;
    }

    public String getHeader() {
        return header;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo() {
        return video;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getSales() {
        return sales;
    }

    public String getShareNum() {
        return shareNum;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public List<String> getShareHeaderList() {
        return shareHeaderList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicName(ArrayList<String> picName) {
        this.picName = picName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setTxs_price(String txs_price) {
        this.txs_price = txs_price;
    }
}
