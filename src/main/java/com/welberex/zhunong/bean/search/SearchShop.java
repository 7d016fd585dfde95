/*
 * Read-only record of one shop search result. It holds header fields for the shop plus a list of
 * AttachBean items, each describing one goods entry with its picture, name, price, detail URL and
 * id. Both levels expose getters only.
 */
package com.welberex.zhunong.bean.search;

import java.util.List;

public class SearchShop {
    private String shopHeadimage;
    private String shopName;
    private String fansNum;
    private String goodsNum;
    /**
     * Stays null unless filled from outside, so callers should check it before iterating.
     */
    private List<AttachBean> attach;

    public String getShopHeadimage() {
        return shopHeadimage;
    }

    public String getShopName() {
        return shopName;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public List<AttachBean> getAttach() {
        return attach;
    }

    public static class AttachBean {
        private String pic;
        private String goodsName;
        private String goodsPrice;
        private String detailUrl;
        private String goodsId;

        public String getPic() {
            return pic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }
}
