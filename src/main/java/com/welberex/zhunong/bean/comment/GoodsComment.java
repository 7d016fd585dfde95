/*
 * Models one goods comment for a multi-type list, holding product, author, text, picture, like and
 * reply data; getItemType picks the row layout from the picture count. Only likeStatus and likeNum
 * have setters, so those two are the only values that can change in place after the object is
 * filled.
 */
package com.welberex.zhunong.bean.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class GoodsComment implements MultiItemEntity {
    private String goodsName;
    private String goodsPrice;
    private String originalPrice;
    private String picname;
    private String comment;
    private String headImage;
    private String nickName;
    private List<String> pic;
    private String pay;
    private String txs_price;
    private int likeStatus;
    private String likeNum;
    private String reply;
    private String commentTime;
    private List<String> linkInfo;
    private String scores;
    private int level;
    private String commentId;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPicname() {
        return picname;
    }

    public String getComment() {
        return comment;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getPic() {
        return pic;
    }

    public String getPay() {
        return pay;
    }

    public String getTxs_price() {
        return txs_price;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getReply() {
        return reply;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public List<String> getLinkInfo() {
        return linkInfo;
    }

    public String getScores() {
        return scores;
    }

    public int getLevel() {
        return level;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    /**
     * likeNum is a String, so a changed count has to be formatted before it is stored.
     */
    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Returns one of three fixed codes by picture count: a null or empty pic list gives 30583, one
     * to three pictures give 30584, and more give 30585, so five pictures give 30585.
     */
    @Override
    public int getItemType() {
        if (pic == null || pic.isEmpty()) {
            return 30583;
        }
        return pic.size() <= 3 ? 30584 : 30585;
    }
}
