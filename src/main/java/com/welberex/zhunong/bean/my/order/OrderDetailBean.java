/*
 * Models one order's detail as Gson decodes it. The outer bean holds order, payment, shipping,
 * recipient, comment and refund values; item_list fills one ItemListBean per element, and
 * deliver_list fills DeliverListBean entries. Annotated fields bind to the keys they name.
 * goods_is_refund, txs_price, pay, and the nested total_txs_price, attr_txs_price and
 * deliverStatus carry no annotation and bind under their Java field names. No accessor parses or
 * validates anything, so prices, times and several flags remain strings whose meaning is left to
 * the reading code.
 */
package com.welberex.zhunong.bean.my.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson rejects a class that declares two fields with the same JSON name. A new field must
 * therefore not reuse a key already mapped here, such as status, click or order_type.
 */
public class OrderDetailBean{

    @SerializedName("id")
    private String id;
    @SerializedName("shop_id")
    private String shopId;
    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("member_id")
    private String memberId;
    /**
     * total_price and original_totle_price are two separate string fields. Each annotation must
     * match the server's key character for character, so changing the spelling of a key would
     * leave that field null.
     */
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("original_totle_price")
    private String originalTotlePrice;
    @SerializedName("pay_type")
    private String payType;
    @SerializedName("order_time")
    private String orderTime;
    /**
     * order_status and status are distinct keys kept in separate ints. Both read 0 when absent,
     * and a non-numeric value makes the whole parse fail instead of defaulting.
     */
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("deliver_type")
    private String deliverType;
    @SerializedName("deliver_fee")
    private String deliverFee;
    /**
     * deliver_company and deliver_com are different keys stored side by side. Neither is derived
     * from the other.
     */
    @SerializedName("deliver_company")
    private String deliverCompany;
    @SerializedName("deliver_com")
    private String deliverCom;
    @SerializedName("deliver_no")
    private String deliverNo;
    /**
     * Times are held as raw strings, with no date parsing here. Their format is whatever the
     * server sends, and an absent key leaves null.
     */
    @SerializedName("finish_time")
    private String finishTime;
    @SerializedName("pay_time")
    private String payTime;
    /**
     * pay_status and shipping_status are ints, so a missing key reads 0, the same as an explicit
     * 0.
     */
    @SerializedName("pay_status")
    private int payStatus;
    @SerializedName("shipping_status")
    private int shippingStatus;
    @SerializedName("shipping_time")
    private String shippingTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * The recipient's name, region parts, zip, street and phone are stored separately. Nothing
     * here joins them, so callers assemble the full address themselves.
     */
    @SerializedName("s_name")
    private String sName;
    @SerializedName("s_province")
    private String sProvince;
    @SerializedName("s_city")
    private String sCity;
    @SerializedName("s_area")
    private String sArea;
    @SerializedName("s_zip")
    private String sZip;
    @SerializedName("address")
    private String address;
    @SerializedName("s_tel")
    private String sTel;
    @SerializedName("coupon_fee")
    private String couponFee;
    /**
     * already_comment is an int, not a boolean, so callers compare numbers. An absent key gives 0.
     */
    @SerializedName("already_comment")
    private int alreadyComment;
    /**
     * The field takes its value from the key "v". Its accessors are getV and setV.
     */
    @SerializedName("v")
    private String v;
    @SerializedName("shop_name")
    private String shopName;
    @SerializedName("comment_time")
    private String commentTime;
    @SerializedName("order_text")
    private String orderText;
    @SerializedName("status")
    private int status;
    /**
     * refund_status is a String while the other statuses are ints. Any comparison with it has to
     * be done as text.
     */
    @SerializedName("refund_status")
    private String refundStatus;
    @SerializedName("status_des")
    private String statusDes;
    @SerializedName("receive_pic")
    private String receivePic;
    @SerializedName("deliver_status")
    private int deliverStatus;
    /**
     * click at order level is independent of the click field on each ItemListBean. Each reads the
     * key from its own JSON object.
     */
    @SerializedName("click")
    private int click;
    @SerializedName("surplus_des")
    private String surplusDes;
    /**
     * Both lists stay null when their key is missing. The getters return the stored references, so
     * callers must check for null before iterating.
     */
    @SerializedName("item_list")
    private List<ItemListBean> itemList;
    @SerializedName("deliver_list")
    private List<DeliverListBean> deliverList;
    @SerializedName("service_des")
    private String serviceDes;






    public String getId() {
        return id;
    }
    /**
     * is_pay_complate is held as text. Gson's string adapter turns a JSON boolean or number into
     * its string form, so callers must compare it as a string.
     */
    @SerializedName("is_pay_complate")
    private String payComplate;

    public String getPayComplate() {
        return payComplate;
    }

    public void setPayComplate(String payComplate) {
        this.payComplate = payComplate;
    }
    /**
     * The key can_use_sub_price feeds the field subPrice. Only the annotation decides which key is
     * read; the Java name does not.
     */
    @SerializedName("can_use_sub_price")
    private String subPrice;
    @SerializedName("use_sv_price")
    private String useSvPrice;




    public String getUseSvPrice() {
        return useSvPrice;
    }

    public void setUseSvPrice(String useSvPrice) {
        this.useSvPrice = useSvPrice;
    }

    /**
     * is_group_product is a real boolean, so a missing key reads false. Gson accepts a JSON
     * boolean or a text value it can parse as one, but a numeric 0 or 1 fails the parse. The
     * accessors are isGroup and setGroup.
     */
    @SerializedName("is_group_product")
    private boolean isGroup;

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getSubPrice() {
        return subPrice;
    }

    public void setSubPrice(String subPrice) {
        this.subPrice = subPrice;
    }


    /**
     * With no annotation, this int is read from the key goods_is_refund by field name.
     * ItemListBean maps the same key to a String, so the order-level and item-level values differ
     * in type.
     */
    private int goods_is_refund;

    public int getGoods_is_refund() {
        return goods_is_refund;
    }

    public void setGoods_is_refund(int goods_is_refund) {
        this.goods_is_refund = goods_is_refund;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOriginalTotlePrice() {
        return originalTotlePrice;
    }

    public void setOriginalTotlePrice(String originalTotlePrice) {
        this.originalTotlePrice = originalTotlePrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public String getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(String deliverFee) {
        this.deliverFee = deliverFee;
    }

    public String getDeliverCompany() {
        return deliverCompany;
    }

    public void setDeliverCompany(String deliverCompany) {
        this.deliverCompany = deliverCompany;
    }

    public String getDeliverCom() {
        return deliverCom;
    }

    public void setDeliverCom(String deliverCom) {
        this.deliverCom = deliverCom;
    }

    public String getDeliverNo() {
        return deliverNo;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getSZip() {
        return sZip;
    }

    public void setSZip(String sZip) {
        this.sZip = sZip;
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

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public int getAlreadyComment() {
        return alreadyComment;
    }

    public void setAlreadyComment(int alreadyComment) {
        this.alreadyComment = alreadyComment;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getOrderText() {
        return orderText;
    }

    public void setOrderText(String orderText) {
        this.orderText = orderText;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public String getReceivePic() {
        return receivePic;
    }

    public void setReceivePic(String receivePic) {
        this.receivePic = receivePic;
    }

    public int getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(int deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getSurplusDes() {
        return surplusDes;
    }

    public void setSurplusDes(String surplusDes) {
        this.surplusDes = surplusDes;
    }

    public List<DeliverListBean> getDeliverList() {
        return deliverList;
    }

    public void setDeliverList(List<DeliverListBean> deliverList) {
        this.deliverList = deliverList;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public String getServiceDes() {
        return serviceDes;
    }

    public void setServiceDes(String serviceDes) {
        this.serviceDes = serviceDes;
    }

    /**
     * One instance is created per element of deliver_list. Field order here does not affect how
     * entries bind, since Gson matches by key.
     */
    public static class DeliverListBean {

        @SerializedName("content_tel")
        private String contentTel;
        @SerializedName("time_one")
        private String timeOne;
        @SerializedName("title")
        private String title;
        @SerializedName("time_two")
        private String timeTwo;
        @SerializedName("pic")
        private String pic;
        /**
         * deliverStatus has no annotation, so it is read from a camelCase deliverStatus key rather
         * than deliver_status as in the outer bean. When entries lack that key it stays 0.
         */
        private int deliverStatus;


        public String getTimeOne() {
            return timeOne;
        }

        public void setTimeOne(String timeOne) {
            this.timeOne = timeOne;
        }

        public String getTimeTwo() {
            return timeTwo;
        }

        public void setTimeTwo(String timeTwo) {
            this.timeTwo = timeTwo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentTel() {
            return contentTel;
        }

        public void setContentTel(String contentTel) {
            this.contentTel = contentTel;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getDeliverStatus() {
            return deliverStatus;
        }

        public void setDeliverStatus(int deliverStatus) {
            this.deliverStatus = deliverStatus;
        }
    }

    /**
     * One instance is created per element of item_list. Unlike OrderBean.ItemBean, this class
     * carries refund and link details, and its return_goods_status is an int.
     */
    public static class ItemListBean {

        @SerializedName("item_id")
        private String itemId;
        /**
         * is_refund is kept as text, so callers compare strings rather than booleans. It stays
         * null when absent.
         */
        @SerializedName("is_refund")
        private String isRefund;
        @SerializedName("goods_id")
        private String goodsId;
        @SerializedName("link_id")
        private String linkId;
        @SerializedName("pic")
        private String pic;
        @SerializedName("attr_price")
        private String attrPrice;
        @SerializedName("num")
        private String num;
        @SerializedName("goods_name")
        private String goodsName;
        /**
         * This int reads 0 when absent, while OrderBean.ItemBean stores the same key as a String.
         */
        @SerializedName("return_goods_status")
        private int returnGoodsStatus;
        @SerializedName("click")
        private int click;
        @SerializedName("return_tag")
        private String returnTag;
        @SerializedName("link_info")
        private List<String> linkInfo;
        @SerializedName("refund_id")
        private String refundId;
        /**
         * detail_url has a getter but no setter, so within this code it is filled only through
         * Gson's reflective field access.
         */
        @SerializedName("detail_url")
        private String detailUrl;
        /**
         * This holds goods_is_refund as a String, while the outer bean keeps an int field of the
         * same key name read by default naming.
         */
        @SerializedName("goods_is_refund")
        private String goodsIsRefund;

        public String getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(String isRefund) {
            this.isRefund = isRefund;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getGoodsIsRefund() {
            return goodsIsRefund;
        }

        public void setGoodsIsRefund(String goodsIsRefund) {
            this.goodsIsRefund = goodsIsRefund;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getReturnGoodsStatus() {
            return returnGoodsStatus;
        }

        public void setReturnGoodsStatus(int returnGoodsStatus) {
            this.returnGoodsStatus = returnGoodsStatus;
        }

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public List<String> getLinkInfo() {
            return linkInfo;
        }

        public void setLinkInfo(List<String> linkInfo) {
            this.linkInfo = linkInfo;
        }

        public String getReturnTag() {
            return returnTag;
        }

        public void setReturnTag(String returnTag) {
            this.returnTag = returnTag;
        }

        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }



        /**
         * Neither price field has an annotation, so each is read from a key spelled exactly like
         * the Java field. Both remain null when absent.
         */
        private String total_txs_price;
        public String getTotal_txs_price() {
            return total_txs_price;
        }

        public void setTotal_txs_price(String total_txs_price) {
            this.total_txs_price = total_txs_price;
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
     * 当前女神卡余额
     */
    @SerializedName("goddess_card_balance")
    private String goddessCardBalance;
    /**
     * 参与女神卡活动的价格
     */
    @SerializedName("total_woman_price")
    private String payWomanPrice;




    /***			线上试吃		***/

    @SerializedName("order_type")
    private int orderType;
    /**
     * trial_status reads 0 when absent and trial_time stays null. These keys match the ones
     * OrderBean maps, so list and detail responses use the same names.
     */
    @SerializedName("trial_status")
    private int trialStatus;

    @SerializedName("trial_time")
    private String trialTime;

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
     * The field holds the value of the key total_woman_price. The getter and setter follow the
     * Java name, not the key.
     */
    public String getPayWomanPrice() {
        return payWomanPrice;
    }

    public void setPayWomanPrice(String payWomanPrice) {
        this.payWomanPrice = payWomanPrice;
    }

    public String getGoddessCardBalance() {
        return goddessCardBalance;
    }

    public void setGoddessCardBalance(String goddessCardBalance) {
        this.goddessCardBalance = goddessCardBalance;
    }



    /**
     * txs_price:女神卡价
     * pay:默认为0
     */
    private String txs_price;


    public String getTxs_price() {
        return txs_price;
    }

    public void setTxs_price(String txs_price) {
        this.txs_price = txs_price;
    }

    /**
     * The initializer only takes effect because Gson builds this bean through its implicit
     * no-argument constructor. An explicit JSON null for pay still replaces it with null.
     */
    private String pay = "0";

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
