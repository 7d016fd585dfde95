/*
 * Pairs a goods id with a picture URL, both fixed by the constructor; only picUrl has a getter.
 */
package com.welberex.zhunong.bean.shop;

public class CartGoodsBean {
    private String goodsId;
    private String picUrl;

    public CartGoodsBean(String goodsId, String picUrl) {
        this.goodsId = goodsId;
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
