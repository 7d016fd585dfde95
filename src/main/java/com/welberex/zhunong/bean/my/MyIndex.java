/*
 * Models the JSON for a personal index screen: the nested MemberInfo under "member", two goods
 * lists, social and coupon counts as Strings, per-state order counts as ints, hotline text, and
 * several values tied to switches. Beyond plain accessors, a few methods derive display state. Two
 * list getters swap null for an empty list, showHaixing reads the switch text, and three bind
 * checks read IDs from the nested member. copy and equals let callers duplicate or compare a whole
 * snapshot, and both rely on MemberInfo doing the same for the member part.
 */
package com.welberex.zhunong.bean.my;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MyIndex {

    /**
     * Several methods call straight into this field (isWechatNotBind, isAliPayNotBind,
     * isInviteNotBind and copy), so it has to be set before any of them runs or they throw
     * NullPointerException.
     */
    @SerializedName("member")
    private MemberInfo info;
    @SerializedName("vip_gift_list")
    private List<VipGoodsInfo> vipGoodsList;
    @SerializedName("fav_count")
    private String followCount;
    @SerializedName("fans_count")
    private String fansCount;
    @SerializedName("coupons_count")
    private String couponCount;
    @SerializedName("browse_count")
    private String footprintCount;
    /**
     * The five order counters are ints, so a missing JSON key leaves them at 0, while the counts
     * above them are Strings that stay null when absent.
     */
    @SerializedName("send_count")
    private int orderUndeliveredCount;
    @SerializedName("obligation_count")
    private int orderUnpaidCount;
    @SerializedName("wait_count")
    private int orderShippedCount;
    @SerializedName("evaluate_count")
    private int orderAppraiseCount;
    @SerializedName("after_sale_count")
    private int orderServiceCount;
    @SerializedName("consumer_hotline")
    private String consumerHotLine;
    @SerializedName("consumer_hotline_title")
    private String consumerHotLineTitle;
    @SerializedName("recommend_goods_list")
    private List<RecommendGoods> recommendGoods;
    @SerializedName("starfish_switch")
    private String haixingSwitch;
    @SerializedName("starfish_price")
    private String haixing;
    @SerializedName("estimated_revenue")
    private String income;
    @SerializedName("experience_card")
    private String womanPublicNum;

    public MemberInfo getInfo() {
        return info;
    }

    public void setInfo(MemberInfo info) {
        this.info = info;
    }

    /**
     * Gson leaves the field null when "vip_gift_list" is missing, so the getter writes back
     * Collections.emptyList(). Callers can iterate without a null check, but that list rejects add
     * or remove. Because the field itself is overwritten, equals and hashCode afterwards see an
     * empty list where they saw null before.
     */
    public List<VipGoodsInfo> getVipGoodsList() {
        if (vipGoodsList == null)
            vipGoodsList = Collections.emptyList();
        return vipGoodsList;
    }

    public void setVipGoodsList(List<VipGoodsInfo> vipGoodsList) {
        this.vipGoodsList = vipGoodsList;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getFootprintCount() {
        return footprintCount;
    }

    public void setFootprintCount(String footprintCount) {
        this.footprintCount = footprintCount;
    }

    public int getOrderUnpaidCount() {
        return orderUnpaidCount;
    }

    public void setOrderUnpaidCount(int orderUnpaidCount) {
        this.orderUnpaidCount = orderUnpaidCount;
    }

    public int getOrderUndeliveredCount() {
        return orderUndeliveredCount;
    }

    public void setOrderUndeliveredCount(int orderUndeliveredCount) {
        this.orderUndeliveredCount = orderUndeliveredCount;
    }

    public int getOrderShippedCount() {
        return orderShippedCount;
    }

    public void setOrderShippedCount(int orderShippedCount) {
        this.orderShippedCount = orderShippedCount;
    }

    public int getOrderAppraiseCount() {
        return orderAppraiseCount;
    }

    public void setOrderAppraiseCount(int orderAppraiseCount) {
        this.orderAppraiseCount = orderAppraiseCount;
    }

    public int getOrderServiceCount() {
        return orderServiceCount;
    }

    public void setOrderServiceCount(int orderServiceCount) {
        this.orderServiceCount = orderServiceCount;
    }

    public String getConsumerHotLine() {
        return consumerHotLine;
    }

    public void setConsumerHotLine(String consumerHotLine) {
        this.consumerHotLine = consumerHotLine;
    }

    public String getConsumerHotLineTitle() {
        return consumerHotLineTitle;
    }

    public void setConsumerHotLineTitle(String consumerHotLineTitle) {
        this.consumerHotLineTitle = consumerHotLineTitle;
    }

    /**
     * This getter handles null the same way as getVipGoodsList: it stores an immutable empty list
     * in the field, so a later equals against an object still holding null returns false.
     */
    public List<RecommendGoods> getRecommendGoods() {
        if (recommendGoods == null)
            recommendGoods = Collections.emptyList();
        return recommendGoods;
    }

    public void setRecommendGoods(List<RecommendGoods> recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public String getHaixingSwitch() {
        return haixingSwitch;
    }

    public void setHaixingSwitch(String haixingSwitch) {
        this.haixingSwitch = haixingSwitch;
    }

    /**
     * Returns true only when the switch text is exactly "1"; null, "0" or anything else hides the
     * feature.
     */
    public boolean showHaixing() {
        return "1".equals(haixingSwitch);
    }

    public String getHaixing() {
        return haixing;
    }

    public void setHaixing(String haixing) {
        this.haixing = haixing;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getWomanPublicNum() {
        return womanPublicNum;
    }

    public void setWomanPublicNum(String womanPublicNum) {
        this.womanPublicNum = womanPublicNum;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an ID that is absent or blank both count as
     * not bound.
     */
    public boolean isWechatNotBind() {
        return TextUtils.isEmpty(info.getWechatId());
    }

    public boolean isAliPayNotBind() {
        return TextUtils.isEmpty(info.getAliPayId());
    }

    /**
     * Adds "0" to the not-bound cases: null, "" and "0" give true, while an ID such as "123" gives
     * false.
     */
    public boolean isInviteNotBind() {
        return TextUtils.isEmpty(info.getInviteId()) || "0".equals(info.getInviteId());
    }

    /**
     * Gives a copy that does not share the member object or the VIP list. The member comes from
     * MemberInfo.copy, so only the fields that method carries come along. The VIP list is a new
     * ArrayList whose elements are the same objects. recommendGoods is not assigned and stays null
     * in the result, and the remaining Strings and ints are copied by value or reference.
     */
    public MyIndex copy() {
        MyIndex v = new MyIndex();
        v.info = this.info.copy();
        // Going through the getter means a null source list becomes an empty ArrayList here, but
        // it also writes the empty list back into this object's field.
        v.vipGoodsList = new ArrayList<>(this.getVipGoodsList());
        v.followCount = this.followCount;
        v.fansCount = this.fansCount;
        v.couponCount = this.couponCount;
        v.footprintCount =this.footprintCount;
        v.consumerHotLine = this.consumerHotLine;
        v.consumerHotLineTitle = this.consumerHotLineTitle;
        v.orderUnpaidCount = this.orderUnpaidCount;
        v.orderUndeliveredCount = this.orderUndeliveredCount;
        v.orderShippedCount = this.orderShippedCount;
        v.orderAppraiseCount = this.orderAppraiseCount;
        v.orderServiceCount = this.orderServiceCount;
        v.haixingSwitch = this.haixingSwitch;
        v.haixing = this.haixing;
        v.income = this.income;
        v.womanPublicNum = this.womanPublicNum;
        return v;
    }

    /**
     * Compares the five int counters first, then the eighteen reference fields through
     * Objects.equals. The member comparison uses MemberInfo.equals, and the two lists use
     * List.equals, which compares elements in order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyIndex myIndex = (MyIndex) o;
        if (orderUnpaidCount != myIndex.orderUnpaidCount) return false;
        if (orderUndeliveredCount != myIndex.orderUndeliveredCount) return false;
        if (orderShippedCount != myIndex.orderShippedCount) return false;
        if (orderAppraiseCount != myIndex.orderAppraiseCount) return false;
        if (orderServiceCount != myIndex.orderServiceCount) return false;
        if (!Objects.equals(info, myIndex.info)) return false;
        if (!Objects.equals(vipGoodsList, myIndex.vipGoodsList)) return false;
        if (!Objects.equals(followCount, myIndex.followCount)) return false;
        if (!Objects.equals(fansCount, myIndex.fansCount)) return false;
        if (!Objects.equals(couponCount, myIndex.couponCount)) return false;
        if (!Objects.equals(footprintCount, myIndex.footprintCount)) return false;
        if (!Objects.equals(consumerHotLine, myIndex.consumerHotLine)) return false;
        if(!Objects.equals(consumerHotLineTitle, myIndex.consumerHotLineTitle)) return false;
        if(!Objects.equals(recommendGoods, myIndex.recommendGoods)) return false;
        if(!Objects.equals(haixingSwitch, myIndex.haixingSwitch)) return false;
        if(!Objects.equals(haixing, myIndex.haixing)) return false;
        if (!Objects.equals(income, myIndex.income)) return false;
        return Objects.equals(womanPublicNum, myIndex.womanPublicNum);
    }

    /**
     * Hashes all eighteen fields that equals compares, so equal snapshots hash equally; adding a
     * field means adding it to both methods.
     */
    @Override
    public int hashCode() {
        return Objects.hash(info, vipGoodsList, followCount, fansCount, couponCount, footprintCount, orderUnpaidCount, orderUndeliveredCount, orderShippedCount, orderAppraiseCount, orderServiceCount, consumerHotLine, consumerHotLineTitle, recommendGoods,
                haixingSwitch, haixing, income, womanPublicNum);
    }

}
