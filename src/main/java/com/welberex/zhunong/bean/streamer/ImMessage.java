/*
 * Models one instant message of a live room, used both ways: createFromJson turns received JSON
 * into an instance through the shared Gson from HttpManager, while createChatMessage and
 * createResume build outgoing ones. The type string tells which of the other fields matter, since
 * one class holds chat text, likes, gifts, goods, member lists, red packets and a countdown. The
 * countdown is state that callers lower with countdown() until it reaches 0.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.Collections;
import java.util.List;

public class ImMessage {
    /**
     * Type codes are String values for the type field; Gson also reads a JSON number into that
     * field as its digit text, so 11 and "11" give the same value.
     */
    public static final String TYPE_CHAT = "1";
    public static final String TYPE_ANCHOR_RESUME = "2";
    public static final String TYPE_ORDER = "11"; // 下单
    public static final String TYPE_BUY = "12"; // 确认收货
    public static final String TYPE_LIKE = "13"; // 点赞
    public static final String TYPE_FOLLOW = "14"; // 关注
    public static final String TYPE_GOODS = "15"; // 讲解
    public static final String TYPE_GOODS_CHANGE = "16"; // 切换
    public static final String TYPE_KICK_OUT = "17"; // 踢出
    public static final String TYPE_MEMBERS = "18"; // 用户列表
    public static final String TYPE_EXPLAIN_REQUEST = "19"; // 讲解申请
    public static final String TYPE_LIGHT = "20"; // 亮灯
    public static final String TYPE_ENTER = "21"; // 进入直播间
    public static final String TYPE_GIFT = "22"; // 赠送礼物
    public static final String TYPE_RED_PACKET = "23"; // 赠送红包
    public static final String TYPE_RED_PACKET_COMMENT = "24"; // 手气红包

    @SerializedName("messtext")
    private String content; // 内容
    /**
     * level, type, tags, level_new and goods have no SerializedName, so their JSON keys follow the
     * Gson field naming policy, which by default is the field name itself.
     */
    private String level;

    @SerializedName("user_id")
    private String userId; // 发送人id

    private String type; // 类型
    @SerializedName("group_id")
    private String groupId; // 群id
    private List<String> tags; // 标签
    private String level_new;

    @SerializedName("username")
    private String name; // 发送人
    @SerializedName("head_image")
    private String image; // 头像

    /**
     * Primitive counters stay 0 when their key is absent, and Gson writes them out even when unset
     * because a primitive cannot be null.
     */
    @SerializedName("like_num")
    private long likeNum; // 点赞
    @SerializedName("member_heads")
    private List<StreamMember> memberHeaders; // 头像
    @SerializedName("member_id")
    private String memberId; // 进入直播间id

    private Goods2 goods; // 商品
    @SerializedName("goods_num")
    private String goodsNum; // 商品数量

    @SerializedName("show_see_num")
    private String seeNum; // 用户列表观看人数

    @SerializedName("is_anchor")
    private String anchor;
    @SerializedName("is_present_live_manage")
    private String manage;
    @SerializedName("is_present_live_anchor")
    private String mainAnchor;

    @SerializedName("gift_id")
    private String giftId; // 礼物Id
    @SerializedName("gift_icon")
    private String giftImage; // 礼物图片
    /**
     * An int, so a fractional or too large JSON value fails the whole parse in createFromJson,
     * which then returns null.
     */
    @SerializedName("gift_batter_num")
    private int giftNum; // 礼物个数
    @SerializedName("gift_effects")
    private String giftSource; // 礼物 资源地址
    @SerializedName("shell_num")
    private long shellNum; // 贝壳
    @SerializedName("sun_num")
    private long sunNum; // 阳光

    @SerializedName("give_packet_id")
    private String redPacketId; // 红包id, 领红包用

    /**
     * Starts from the received count_down value and changes only through countdown(), setCountdown
     * or a new parse.
     */
    @SerializedName("count_down")
    private int countdown; // 倒计时

    public String getLevel_new() {
        return level_new;
    }

    public void setLevel_new(String level_new) {
        this.level_new = level_new;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        // Returns "" instead of null so the name can be shown or joined to text without a null
        // check; getContent does the same.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Goods2 getGoods() {
        return goods;
    }

    public void setGoods(Goods2 goods) {
        this.goods = goods;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public List<StreamMember> getMemberHeaders() {
        // Replaces a null list with Collections.emptyList() on the first call and stores it. That
        // list is immutable, so callers must not add to it and should use setMemberHeaders
        // instead.
        if (memberHeaders == null) {
            memberHeaders = Collections.emptyList();
        }
        return memberHeaders;
    }

    public void setMemberHeaders(List<StreamMember> memberHeaders) {
        this.memberHeaders = memberHeaders;
    }

    public String getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(String seeNum) {
        this.seeNum = seeNum;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public String getMainAnchor() {
        return mainAnchor;
    }

    public void setMainAnchor(String mainAnchor) {
        this.mainAnchor = mainAnchor;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftSource() {
        return giftSource;
    }

    public void setGiftSource(String giftSource) {
        this.giftSource = giftSource;
    }

    public long getShellNum() {
        return shellNum;
    }

    public void setShellNum(long shellNum) {
        this.shellNum = shellNum;
    }

    public long getSunNum() {
        return sunNum;
    }

    public void setSunNum(long sunNum) {
        this.sunNum = sunNum;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void countdown() {
        // One-step form of countdown(int): 5 becomes 4, and 0 stays 0.
        countdown(1);
    }

    public void countdown(int amount) {
        // Clamps at zero instead of going negative: with countdown 10 and amount 3 it becomes 7;
        // with countdown 2 and amount 5 it becomes 0; at 0 it returns at once. A negative
        // countdown is set to 0 by the else branch for any positive amount.
        if (countdown == 0) return;
        if (countdown >= amount) {
            countdown -= amount;
        } else {
            countdown = 0;
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public static ImMessage createFromJson(String json) {
        // Any failure, such as malformed JSON or a type mismatch, is printed and turned into null,
        // so every caller must null-check the result; Gson also returns null for null or empty
        // input.
        try {
            return HttpManager.getGson().fromJson(json, ImMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ImMessage createChatMessage(String groupId, String name, String content, List<String> tags,String level_new) {
        // The sender id comes from the uid read through SharedPreferencesUtils, not from a
        // parameter; head image, level and the remaining fields stay unset unless the caller sets
        // them afterwards.
        ImMessage message = new ImMessage();
        message.setType(TYPE_CHAT);
        message.setUserId(SharedPreferencesUtils.getUid());
        message.setGroupId(groupId);
        message.setName(name);
        message.setContent(content);
        message.setTags(tags);
        message.setLevel_new(level_new);
        return message;
    }

    public static String createResume() {
        // Returns JSON, not an ImMessage: a fresh message whose only assigned field is type
        // TYPE_ANCHOR_RESUME, serialized by the shared Gson, so its primitive fields go out as 0.
        ImMessage message = new ImMessage();
        message.setType(TYPE_ANCHOR_RESUME);
        return HttpManager.getGson().toJson(message);
    }
}
