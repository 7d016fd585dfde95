/*
 * Holds one page of follows split into shops, users and goods, each with its own list and count,
 * plus a single page and page count for all three.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class FollowTotal {
    private int page;
    private int pageCount;
    private List<FollowShop> shopList;
    /**
     * The three counts are plain ints that read 0 when unfilled; they are not derived from the
     * list sizes in this class.
     */
    private int goodsCount;
    private int userCount;
    private int shopCount;
    private List<TaoFans> userList;
    private List<FollowGoods> goodsList;

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<FollowShop> getShopList() {
        return shopList;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getShopCount() {
        return shopCount;
    }

    public List<TaoFans> getUserList() {
        return userList;
    }

    public List<FollowGoods> getGoodsList() {
        return goodsList;
    }
}
