/*
 * Event object for goods selection: the static factories are the only way to build one, and they
 * fix select to true for selecting and to false for deleting.
 */
package com.welberex.zhunong.bean.streamer;

import java.util.Collections;
import java.util.List;

/**
 * 选择商品点击事件
 */

public class GoodsSelectEvent {
    private List<Goods2> goodsList;
    private boolean select;

    public static GoodsSelectEvent newSelect(Goods2 goods) {
        // singletonList gives an immutable one-element list, so receivers must not add to or
        // remove from getGoodsList() for this event.
        return new GoodsSelectEvent(Collections.singletonList(goods), true);
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through this
     * event.
     */
    public static GoodsSelectEvent newSelect(List<Goods2> goodsList) {
        return new GoodsSelectEvent(goodsList, true);
    }

    public static GoodsSelectEvent newDelete(Goods2 goods) {
        return new GoodsSelectEvent(Collections.singletonList(goods), false);
    }

    private GoodsSelectEvent(List<Goods2> goodsList, boolean select) {
        this.goodsList = goodsList;
        this.select = select;
    }

    public List<Goods2> getGoodsList() {
        return goodsList;
    }

    public boolean isSelect() {
        return select;
    }

    @Override
    public String toString() {
        return "GoodsSelectEvent{" +
                "goodsList=" + goodsList +
                ", select=" + select +
                '}';
    }
}
