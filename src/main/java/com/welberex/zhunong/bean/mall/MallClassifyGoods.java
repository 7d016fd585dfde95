/*
 * Read-only goods summary with picture, name, selfLabelId, current and original price, sales, pay
 * and txs_price. Every value is a string, so price comparison or discount math must parse the text
 * first and handle null.
 */
package com.welberex.zhunong.bean.mall;

public class MallClassifyGoods {
    private String pic;
    private String goodsName;
    private String selfLabelId;
    private String goodsPrice;
    private String originalPrice;
    private String sales;
    private String pay;
    private String txs_price;

    public String getPic() {
        return pic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSelfLabelId() {
        return selfLabelId;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getSales() {
        return sales;
    }

    public String getPay() {
        return pay;
    }

    public String getTxs_price() {
        return txs_price;
    }
}
