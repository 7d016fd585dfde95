/*
 * Models one order record with its shop, goods and group details, decoded by Gson from the JSON
 * keys named in the @SerializedName annotations, with the nested group_info object decoded into
 * the static GroupInfoBean. Both classes implement Serializable, so a whole order, nested group
 * data included, can be written out with Java serialization. Values that look numeric, such as
 * prices and counts, stay strings, so any arithmetic needs the caller to parse them first. Fields
 * can be filled by the nineteen-argument constructor or through the setters, and the object holds
 * no state beyond its fields.
 */
package com.welberex.zhunong.bean.my.flash;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlashOrderBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("group_num")
    private String groupNum;
    @SerializedName("pay_time")
    private String payTime;
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("group_status")
    private String groupStatus;
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("pic")
    private String pic;
    @SerializedName("num")
    private String num;
    @SerializedName("attr_price")
    private String attrPrice;
    @SerializedName("link_info")
    private String linkInfo;
    @SerializedName("shop_id")
    private String shopId;
    @SerializedName("shop_name")
    private String shopName;
    @SerializedName("shop_headimage")
    private String shopHeadimage;
    @SerializedName("person_group_num")
    private String personGroupNum;
    @SerializedName("advertisement_subsidy")
    private String advertisementSubsidy;
    @SerializedName("lack_group_num")
    private String lackGroupNum;
    /**
     * A boxed Boolean that stays null when the key is absent, so unboxing it in a condition
     * without a null check throws NullPointerException.
     */
    @SerializedName("is_group_product")
    private Boolean isGroupProduct;
    /**
     * Null when the response has no group_info object, so callers reading its fields must check
     * first.
     */
    @SerializedName("group_info")
    private GroupInfoBean groupInfo;

    /**
     * This field and the two after it are not constructor parameters, so an object built by hand
     * keeps them null until their setters run.
     */
    @SerializedName("pic_master")
    private String picMaster;
    /**
     * Gson fills this with an ArrayList, which is serializable; a list passed to setPicArr must
     * also be serializable for the whole order to serialize.
     */
    @SerializedName("pic_arr")
    private List<String> picArr;
    @SerializedName("order_time")
    private String orderTime;

    /**
     * Sets nineteen of the twenty-two fields in the order listed. Gson does not call this
     * constructor because it takes arguments; it allocates the object without running a
     * constructor, so decoding never passes through here.
     */
    public FlashOrderBean(String id, String groupNum, String payTime, String totalPrice, String groupStatus, String goodsId, String goodsName, String pic, String num, String attrPrice, String linkInfo, String shopId, String shopName, String shopHeadimage, String personGroupNum, String advertisementSubsidy, String lackGroupNum, Boolean isGroupProduct, GroupInfoBean groupInfo) {
        this.id = id;
        this.groupNum = groupNum;
        this.payTime = payTime;
        this.totalPrice = totalPrice;
        this.groupStatus = groupStatus;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.pic = pic;
        this.num = num;
        this.attrPrice = attrPrice;
        this.linkInfo = linkInfo;
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopHeadimage = shopHeadimage;
        this.personGroupNum = personGroupNum;
        this.advertisementSubsidy = advertisementSubsidy;
        this.lackGroupNum = lackGroupNum;
        this.isGroupProduct = isGroupProduct;
        this.groupInfo = groupInfo;
    }


    public List<String> getPicArr() {
        return picArr;
    }

    public void setPicArr(List<String> picArr) {
        this.picArr = picArr;
    }

    public String getPicMaster() {
        return picMaster;
    }

    public void setPicMaster(String picMaster) {
        this.picMaster = picMaster;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getGoodsId() {
        return goodsId;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAttrPrice() {
        return attrPrice;
    }

    public void setAttrPrice(String attrPrice) {
        this.attrPrice = attrPrice;
    }

    public String getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopHeadimage() {
        return shopHeadimage;
    }

    public void setShopHeadimage(String shopHeadimage) {
        this.shopHeadimage = shopHeadimage;
    }

    public String getPersonGroupNum() {
        return personGroupNum;
    }

    public void setPersonGroupNum(String personGroupNum) {
        this.personGroupNum = personGroupNum;
    }

    public String getAdvertisementSubsidy() {
        return advertisementSubsidy;
    }

    public void setAdvertisementSubsidy(String advertisementSubsidy) {
        this.advertisementSubsidy = advertisementSubsidy;
    }

    public String getLackGroupNum() {
        return lackGroupNum;
    }

    public void setLackGroupNum(String lackGroupNum) {
        this.lackGroupNum = lackGroupNum;
    }

    /**
     * The accessor pair drops the "is" prefix, but Gson maps by field rather than by accessor, so
     * the JSON key stays is_group_product.
     */
    public Boolean getGroupProduct() {
        return isGroupProduct;
    }

    public void setGroupProduct(Boolean groupProduct) {
        isGroupProduct = groupProduct;
    }

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    /**
     * Holds the group_info sub-object: six string fields, each mapped to its own JSON key, with
     * plain accessors and no logic. It must be serializable because the outer order keeps a
     * reference to it.
     */
    public static class GroupInfoBean implements Serializable {

        @SerializedName("group_times")
        private String groupTimes;
        @SerializedName("person_num")
        private String personNum;
        @SerializedName("ad_price")
        private String adPrice;
        /**
         * The annotation must match the key spelling the JSON uses, luckey_rate, or this field
         * stays null.
         */
        @SerializedName("luckey_rate")
        private String luckeyRate;
        @SerializedName("can_buy_num")
        private String canBuyNum;

        /**
         * Declared after the other five fields, but field order has no effect on how Gson matches
         * keys.
         */
        @SerializedName("aim_num")
        private String aimNum;

        public String getAimNum() {
            return aimNum;
        }

        public void setAimNum(String aimNum) {
            this.aimNum = aimNum;
        }

        public String getGroupTimes() {
            return groupTimes;
        }

        public void setGroupTimes(String groupTimes) {
            this.groupTimes = groupTimes;
        }

        public String getPersonNum() {
            return personNum;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }

        public String getAdPrice() {
            return adPrice;
        }

        public void setAdPrice(String adPrice) {
            this.adPrice = adPrice;
        }

        public String getLuckeyRate() {
            return luckeyRate;
        }

        public void setLuckeyRate(String luckeyRate) {
            this.luckeyRate = luckeyRate;
        }

        public String getCanBuyNum() {
            return canBuyNum;
        }

        public void setCanBuyNum(String canBuyNum) {
            this.canBuyNum = canBuyNum;
        }
    }
}
