package com.welberex.zhunong.bean.shop;

import java.util.List;

public class GoodsBean {
    private String pic;
    private String goodsName;
    private String selfLabelId;
    private String price;
    private String originalPrice;
    private String virtualSales;
    private String pay;
    private String txs_price;
    private List<String> label;
    private String goodsId;
    private String detailUrl;

    public String getPic() {
        return pic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSelfLabelId() {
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
