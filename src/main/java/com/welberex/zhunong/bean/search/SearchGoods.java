/*
 * Read-only record of one goods search result. It holds listing strings, an untyped label list,
 * and two nested objects, GroupInfoBean and TimeLineBean, reached through getGroupInfo and
 * getTimeLine. No setters or constructor exist, so every field is either filled from outside the
 * class or keeps its Java default.
 */
package com.welberex.zhunong.bean.search;

import java.util.List;

public class SearchGoods {
    private String pic;
    private String goodsName;
    /**
     * Wildcard-typed, so callers get the elements only as Object and must check or cast them.
     */
    private List<?> selfLabelId;
    /**
     * Prices and counts here are stored as strings, so parse them before doing arithmetic.
     */
    private String goodsPrice;
    private String originalPrice;
    private String sales;
    private String shoppingNum;
    private String pay;
    private String txs_price;
    private GroupInfoBean groupInfo;
    private TimeLineBean timeLine;
    private String goodsId;
    private String detailUrl;

    public String getPic() {
        return pic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public List<?> getSelfLabelId() {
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

    public String getShoppingNum() {
        return shoppingNum;
    }

    public String getPay() {
        return pay;
    }

    public String getTxs_price() {
        return txs_price;
    }

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public TimeLineBean getTimeLine() {
        return timeLine;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public static class GroupInfoBean {
        private String personNum;
        private String groupTimes;
        private String adPrice;

        public String getPersonNum() {
            return personNum;
        }

        public String getGroupTimes() {
            return groupTimes;
        }

        public String getAdPrice() {
            return adPrice;
        }
    }

    /**
     * status is a primitive boolean, so an absent value reads as false rather than null.
     */
    public static class TimeLineBean {
        private boolean status;

        public boolean getStatus() {
            return status;
        }
    }
}
