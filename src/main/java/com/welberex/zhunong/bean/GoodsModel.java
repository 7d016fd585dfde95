/*
 * Describes one goods item: its name, price, picture URL and a list of activity tags that each
 * hold one content string.
 */
package com.welberex.zhunong.bean;

import java.util.List;

public class GoodsModel {
    private String goodsName;
    /**
     * The price is a string, so callers must parse it before comparing values.
     */
    private String price;
    private String picUrl;
    /**
     * This is null when absent, which differs from an empty list with no tags.
     */
    private List<ActTagListBean> actTagList;

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public List<ActTagListBean> getActTagList() {
        return actTagList;
    }

    public static class ActTagListBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
