/*
 * Holds one order decoded from JSON by Gson. Each annotated field binds to the JSON key it names.
 * The unannotated pay, txs_price, total_txs_price and attr_txs_price bind under their own field
 * names, following Gson's default naming. The outer bean carries shop, recipient, price and status
 * values, and its item list holds one nested ItemBean per array element. Accessors only read and
 * write fields and never parse anything, so money values stay as the text received and callers
 * must convert them.
 */
package com.welberex.zhunong.bean.my.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderBean  {

    /**
     * Gson reads a JSON boolean here. If the key is missing the field stays false, so an absent
     * flag cannot be told apart from an explicit false.
     */
    @SerializedName("is_part_refund")
    private boolean isPartRefund;
    public boolean isPartRefund() {
        return isPartRefund;
    }

    public void setPartRefund(boolean partRefund) {
        isPartRefund = partRefund;
    }
    @SerializedName("shop_name")
    private String shopName;
    @SerializedName("shop_id")
    private String shopId;
    @SerializedName("s_name")
    private String sName;
    @SerializedName("s_province")
    private String sProvince;
    @SerializedName("s_city")
    private String sCity;
    @SerializedName("s_area")
    private String sArea;
    @SerializedName("address")
    private String address;
    @SerializedName("s_tel")
    private String sTel;
    @SerializedName("id")
    private String id;
    @SerializedName("order_no")
    private String orderNo;
    /**
     * Prices and fees are stored as strings, just as received, and nothing checks that they are
     * numeric. Code that adds or compares them must parse the text and cope with null or malformed
     * values.
     */
    @SerializedName("real_price")
    private String realPrice;
    @SerializedName("real_deliver_fee")
    private String realDeliverFee;
    @SerializedName("coupon_fee")
    private String couponFee;
    /**
     * As a primitive int, status reads 0 when the key is missing, which looks the same as a real
     * 0. A non-numeric JSON value makes Gson's parse fail rather than fall back to 0.
     */
    @SerializedName("status")
    private int status;
    /**
     * This field is bound to the JSON key "v" even though the Java field and its accessors use
     * another name. Only the annotation decides which key is read.
     */
    @SerializedName("v")
    private String version;
    @SerializedName("status_text")
    private String statusText;
    @SerializedName("order_type")
    private int orderType;
    /**
     * The list is null when the response has no item key, so loops over it need a guard. The
     * getter returns the stored list itself, so changes a caller makes are seen through this bean.
     */
    @SerializedName("item")
    private List<ItemBean> item;


    /**
     * trial_status defaults to 0 when absent, like status, while trial_time stays null.
     */
    @SerializedName("trial_status")
    private int trialStatus;
    @SerializedName("trial_time")
    private String trialTime;


    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSProvince() {
        return sProvince;
    }

    public void setSProvince(String sProvince) {
        this.sProvince = sProvince;
    }

    public String getSCity() {
        return sCity;
    }

    public void setSCity(String sCity) {
        this.sCity = sCity;
    }

    public String getSArea() {
        return sArea;
    }

    public void setSArea(String sArea) {
        this.sArea = sArea;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSTel() {
        return sTel;
    }

    public void setSTel(String sTel) {
        this.sTel = sTel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getRealDeliverFee() {
        return realDeliverFee;
    }

    public void setRealDeliverFee(String realDeliverFee) {
        this.realDeliverFee = realDeliverFee;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getTrialStatus() {
        return trialStatus;
    }

    public void setTrialStatus(int trialStatus) {
        this.trialStatus = trialStatus;
    }

    public String getTrialTime() {
        return trialTime;
    }

    public void setTrialTime(String trialTime) {
        this.trialTime = trialTime;
    }

    /**
     * ItemBean is a static nested class, so Gson can build it without an enclosing OrderBean. One
     * instance is created for each element of the item array.
     */
    public static class ItemBean {

        /**
         * This field has no annotation, so under default naming it is read from a key spelled
         * exactly total_txs_price. Renaming the Java field would quietly stop the value from
         * loading.
         */
        private String total_txs_price;

        public String getTotal_txs_price() {
            return total_txs_price;
        }

        public void setTotal_txs_price(String total_txs_price) {
            this.total_txs_price = total_txs_price;
        }

        @SerializedName("item_id")
        private String itemId;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("member_id")
        private String memberId;
        @SerializedName("goods_name")
        private String goodsName;
        @SerializedName("pic")
        private String pic;
        @SerializedName("attr_price")
        private String attrPrice;
        @SerializedName("num")
        private String num;
        /**
         * return_goods_status is a String here, while OrderDetailBean.ItemListBean maps the same
         * key to an int. Moving the value between the two beans requires a conversion.
         */
        @SerializedName("return_goods_status")
        private String returnGoodsStatus;
        /**
         * This item-level order_type is separate from the order-level field of the same key. Each
         * is filled from its own JSON object.
         */
        @SerializedName("order_type")
        private int orderType;
        @SerializedName("link_info")
        private List<String> linkInfo;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public List<String> getLinkInfo() {
            return linkInfo;
        }

        public void setLinkInfo(List<String> linkInfo) {
            this.linkInfo = linkInfo;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getAttrPrice() {
            return attrPrice;
        }

        public void setAttrPrice(String attrPrice) {
            this.attrPrice = attrPrice;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getReturnGoodsStatus() {
            return returnGoodsStatus;
        }

        public void setReturnGoodsStatus(String returnGoodsStatus) {
            this.returnGoodsStatus = returnGoodsStatus;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        /**
         * The field starts as "0" because Gson creates ItemBean through the implicit no-argument
         * constructor, so the initializer runs and the value survives when the item has no pay
         * key. An explicit JSON null would still replace it with null.
         */
        private String pay = "0";

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        private String attr_txs_price;

        public String getAttr_txs_price() {
            return attr_txs_price;
        }

        public void setAttr_txs_price(String attr_txs_price) {
            this.attr_txs_price = attr_txs_price;
        }
    }

    /**
     * Same default as ItemBean.pay: an order whose JSON lacks pay reads "0" rather than null.
     */
    private String pay = "0";

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    /**
     * Under default naming this is read from the key txs_price. Unlike pay it has no initializer,
     * so it stays null when the key is absent.
     */
    private String txs_price;

    public String getTxs_price() {
        return txs_price;
    }

    public void setTxs_price(String txs_price) {
        this.txs_price = txs_price;
    }
}
