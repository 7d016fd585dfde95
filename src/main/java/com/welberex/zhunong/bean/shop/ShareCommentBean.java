/*
 * Serializable comment record pairing a user's comment, pictures and like state with the goods it
 * refers to. Identity fields such as goodsId, commentId and detailUrl are read-only, while the
 * display fields have setters, so a caller can build or edit an instance field by field.
 */
package com.welberex.zhunong.bean.shop;

import java.io.Serializable;
import java.util.List;

public class ShareCommentBean implements Serializable {
    /**
     * setCommentPic stores the given list reference as is, so later changes to that list show
     * through this object.
     */
    private List<String> commentPic;
    private String goodsPic;
    /**
     * qrcodeUrl has a setter, so it can be filled in after the object is loaded.
     */
    private String qrcodeUrl;
    private String nickName;
    private String comment;
    private String goodsName;
    private String price;
    private String originalPrice;
    /**
     * commentTime and virtualSales have no setters, so they keep whatever value the instance was
     * loaded with.
     */
    private String commentTime;
    private String virtualSales;
    private String headImage;
    /**
     * likeStatus is an int and likeNum is a separate string, so changing one does not update the
     * other.
     */
    private int likeStatus;
    private String likeNum;
    private String detailUrl;
    private String goodsId;
    private String commentId;

    public List<String> getCommentPic() {
        return commentPic;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getComment() {
        return comment;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getVirtualSales() {
        return virtualSales;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCommentPic(List<String> commentPic) {
        this.commentPic = commentPic;
    }

    /**
     * When a like changes, pair this call with setLikeNum, because neither setter adjusts the
     * other field.
     */
    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }
}
