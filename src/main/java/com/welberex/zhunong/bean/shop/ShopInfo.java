/*
 * Maps a shop page response: Gson fills the shop's details into InfoBean, its live streams into
 * LiveBean and the hot_goods array into GoodsBean items. The three parts are independent and
 * nothing here links or checks them, so any absent key leaves its part null. Callers reach nested
 * data through the outer getters, for example getInfo().getShopName(), and must null-check each
 * step.
 */
package com.welberex.zhunong.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopInfo {

    /**
     * Null when the response has no info object, and then every InfoBean value is out of reach.
     */
    @SerializedName("info")
    private InfoBean info;
    @SerializedName("live")
    private LiveBean live;
    /**
     * GoodsBean is neither nested in this class nor imported, so the name resolves to a type of
     * the same package.
     */
    @SerializedName("hot_goods")
    private List<GoodsBean> hotGoods;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public List<GoodsBean> getHotGoods() {
        return hotGoods;
    }

    public void setHotGoods(List<GoodsBean> hotGoods) {
        this.hotGoods = hotGoods;
    }

    /**
     * Flat holder for the shop's profile and rating values. All but two of its values (days and
     * collection) are Strings exactly as sent, counts included, so a caller that needs arithmetic
     * must parse them and handle a null or non-numeric string itself.
     */
    public static class InfoBean {
        /**
         * The id is a String, so compare it with equals, not ==.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("shop_name")
        private String shopName;
        @SerializedName("shop_headimage")
        private String shopHeadimage;
        @SerializedName("goods_status_num")
        private String goodsStatusNum;
        @SerializedName("sale_num")
        private String saleNum;
        @SerializedName("fans_num")
        private String fansNum;
        @SerializedName("comments_num")
        private String commentsNum;
        /**
         * Kept as received: nothing here parses it into a date, so its format is whatever the JSON
         * carries.
         */
        @SerializedName("join_time")
        private String joinTime;
        @SerializedName("score")
        private String score;
        /**
         * descr_consis, logistics_service and service_attitude each have a separate *_text key
         * below; the class keeps each pair as two unrelated strings and derives neither from the
         * other.
         */
        @SerializedName("descr_consis")
        private String descrConsis;
        @SerializedName("logistics_service")
        private String logisticsService;
        @SerializedName("service_attitude")
        private String serviceAttitude;
        @SerializedName("introduction")
        private String introduction;
        /**
         * official, bond and seven_days are Strings, not booleans, so any flag test on them is
         * left to the caller.
         */
        @SerializedName("official")
        private String official;
        @SerializedName("bond")
        private String bond;
        @SerializedName("seven_days")
        private String sevenDays;
        @SerializedName("contact_phone")
        private String contactPhone;
        /**
         * One of the two int fields: Gson reads the JSON number directly, and a missing key leaves
         * 0, which looks the same as a sent 0. A value Gson cannot read as an int makes the whole
         * parse fail.
         */
        @SerializedName("days")
        private int days;
        @SerializedName("descr_consis_text")
        private String descrConsisText;
        @SerializedName("service_attitude_text")
        private String serviceAttitudeText;
        @SerializedName("logistics_service_text")
        private String logisticsServiceText;
        /**
         * Kept as a String, so any rounding or formatting of it is the caller's job.
         */
        @SerializedName("shop_rate")
        private String shopRate;
        /**
         * The other int field: like days, an absent key means 0. setCollection changes only this
         * object; nothing here sends the value anywhere.
         */
        @SerializedName("collection")
        private int collection;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getGoodsStatusNum() {
            return goodsStatusNum;
        }

        public void setGoodsStatusNum(String goodsStatusNum) {
            this.goodsStatusNum = goodsStatusNum;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getFansNum() {
            return fansNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }

        public String getCommentsNum() {
            return commentsNum;
        }

        public void setCommentsNum(String commentsNum) {
            this.commentsNum = commentsNum;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public void setJoinTime(String joinTime) {
            this.joinTime = joinTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getDescrConsis() {
            return descrConsis;
        }

        public void setDescrConsis(String descrConsis) {
            this.descrConsis = descrConsis;
        }

        public String getLogisticsService() {
            return logisticsService;
        }

        public void setLogisticsService(String logisticsService) {
            this.logisticsService = logisticsService;
        }

        public String getServiceAttitude() {
            return serviceAttitude;
        }

        public void setServiceAttitude(String serviceAttitude) {
            this.serviceAttitude = serviceAttitude;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getOfficial() {
            return official;
        }

        public void setOfficial(String official) {
            this.official = official;
        }

        public String getBond() {
            return bond;
        }

        public void setBond(String bond) {
            this.bond = bond;
        }

        public String getSevenDays() {
            return sevenDays;
        }

        public void setSevenDays(String sevenDays) {
            this.sevenDays = sevenDays;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getDescrConsisText() {
            return descrConsisText;
        }

        public void setDescrConsisText(String descrConsisText) {
            this.descrConsisText = descrConsisText;
        }

        public String getLogisticsServiceText() {
            return logisticsServiceText;
        }

        public void setLogisticsServiceText(String logisticsServiceText) {
            this.logisticsServiceText = logisticsServiceText;
        }

        public String getServiceAttitudeText() {
            return serviceAttitudeText;
        }

        public void setServiceAttitudeText(String serviceAttitudeText) {
            this.serviceAttitudeText = serviceAttitudeText;
        }

        public String getShopRate() {
            return shopRate;
        }

        public void setShopRate(String shopRate) {
            this.shopRate = shopRate;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }
    }

    /**
     * This nested class has the same simple name as com.welberex.zhunong.bean.mall.LiveBean. That is
     * why the element type below is fully qualified. Importing the other class would clash with
     * this name.
     */
    public static class LiveBean {
        /**
         * Two separate lists of the mall LiveBean type, each filled from its own JSON key; the
         * class neither merges them nor drops an entry that appears in both.
         */
        @SerializedName("live_list")
        private List<com.welberex.zhunong.bean.mall.LiveBean> liveList;
        @SerializedName("now_live_list")
        private List<com.welberex.zhunong.bean.mall.LiveBean> nowLiveList;

        /**
         * Returns the stored list itself, so a caller that changes it changes this object's state.
         */
        public List<com.welberex.zhunong.bean.mall.LiveBean> getLiveList() {
            return liveList;
        }

        public void setLiveList(List<com.welberex.zhunong.bean.mall.LiveBean> liveList) {
            this.liveList = liveList;
        }

        public List<com.welberex.zhunong.bean.mall.LiveBean> getNowLiveList() {
            return nowLiveList;
        }

        public void setNowLiveList(List<com.welberex.zhunong.bean.mall.LiveBean> nowLiveList) {
            this.nowLiveList = nowLiveList;
        }

    }
}
