/*
 * Holds one row of ids, image, nickname, anchor, level and member id, all strings; unlike the
 * other values, id and favoriteId can also be changed after creation through setters.
 */
package com.welberex.zhunong.bean.my;

public class TaoFans {
    private String id;
    private String favoriteId;
    private String headerImage;
    private String nickName;
    private String anchor;
    private String level;
    private String favoriteMemberId;

    public String getId() {
        return id;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getLevel() {
        return level;
    }

    public String getFavoriteMemberId() {
        return favoriteMemberId;
    }

    /**
     * Setting favoriteId replaces the stored value outright; null is accepted and later returned
     * by getFavoriteId.
     */
    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
