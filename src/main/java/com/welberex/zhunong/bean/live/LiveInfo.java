/*
 * Describes one live stream as decoded by Gson: its identity and status, the host, the share and
 * playback addresses, the audience and reward counters, display flags, and location. Types follow
 * the JSON loosely, so sun_num, live_like_num and shell_num are longs, while viewer, fan and goods
 * counts stay strings. Every getter and setter reads or writes its field with no checks.
 */
package com.welberex.zhunong.bean.live;

import com.google.gson.annotations.SerializedName;

public class LiveInfo {

    @SerializedName("live_id")
    private String liveId;
    /**
     * Status is kept as raw text, so callers compare it as a string and not as a number or enum.
     */
    @SerializedName("live_status")
    private String status;
    @SerializedName("live_name")
    private String name;
    @SerializedName("live_cover")
    private String cover;
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("live_room_id")
    private String roomId;
    @SerializedName("anchor_id")
    private String anchorId;
    /**
     * The host's name and avatar come from nick_name and head_image and are stored under
     * anchor-prefixed fields.
     */
    @SerializedName("nick_name")
    private String anchorName;
    @SerializedName("head_image")
    private String anchorHeader;
    @SerializedName("mutual_fans_num")
    private String fans;
    /**
     * As a long, this field stays 0 when sun_num is absent.
     */
    @SerializedName("sun_num")
    private long sunNum;

    @SerializedName("share_qrcode")
    private String shareQrcode;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("pull_url")
    private String pullUrl;
    @SerializedName("goods_num")
    private String goodsNum;
    @SerializedName("playback")
    private String playback;
    @SerializedName("show_see_num")
    private String seeNum;
    /**
     * The like and shell counters are longs while the see count above is a string, so they need
     * different handling when displayed or compared.
     */
    @SerializedName("live_like_num")
    private long likeNum;
    @SerializedName("shell_num")
    private long shellNum;
    /**
     * The three is_ flags are strings and not booleans, so any check must match the exact text the
     * server sends.
     */
    @SerializedName("is_show_location")
    private String showLocation;
    @SerializedName("is_find_location")
    private String findLocation;
    /**
     * is_senior_live is stored under the name high.
     */
    @SerializedName("is_senior_live")
    private String high;
    @SerializedName("live_background")
    private String liveBg;

    /**
     * lat, lng and distance have no annotation, so Gson matches them to keys of exactly these
     * names. A missing coordinate reads as 0.0, which cannot be told apart from a real zero;
     * distance stays a preformatted string.
     */
    private double lat;
    private double lng;
    private String distance;
    @SerializedName("city_name")
    private String city;
    /**
     * The key address fills poiName, while detailed_address fills the field named address, so the
     * field names and JSON keys are crossed.
     */
    @SerializedName("address")
    private String poiName;
    @SerializedName("detailed_address")
    private String address;


    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    /**
     * The sunNum accessors sit between the getter and setter of anchorId; order has no effect on
     * behaviour.
     */
    public long getSunNum() {
        return sunNum;
    }

    public void setSunNum(long sunNum) {
        this.sunNum = sunNum;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorHeader() {
        return anchorHeader;
    }

    public void setAnchorHeader(String anchorHeader) {
        this.anchorHeader = anchorHeader;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getShareQrcode() {
        return shareQrcode;
    }

    public void setShareQrcode(String shareQrcode) {
        this.shareQrcode = shareQrcode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getPlayback() {
        return playback;
    }

    public void setPlayback(String playback) {
        this.playback = playback;
    }

    public String getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(String seeNum) {
        this.seeNum = seeNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public long getShellNum() {
        return shellNum;
    }

    public void setShellNum(long shellNum) {
        this.shellNum = shellNum;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public String getFindLocation() {
        return findLocation;
    }

    public void setFindLocation(String findLocation) {
        this.findLocation = findLocation;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLiveBg() {
        return liveBg;
    }

    public void setLiveBg(String liveBg) {
        this.liveBg = liveBg;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
