/*
 * Parses a member record from JSON; isAllTheme and isAllGoods turn the two flag strings into
 * booleans.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;

public class Member  {

    @SerializedName("member_id")
    private int id;

    @SerializedName("is_all_column")//：是否有(全部)专题，1是
    private String allTheme;
    @SerializedName("is_all_goods")
    private String allGoods;//：是否有(全部)商品，1是

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAllTheme() {
        return allTheme;
    }

    public void setAllTheme(String allTheme) {
        this.allTheme = allTheme;
    }

    public String getAllGoods() {
        return allGoods;
    }

    public void setAllGoods(String allGoods) {
        this.allGoods = allGoods;
    }
    public boolean isAllTheme() {
        // True only for the exact string "1": null, "0" or " 1" give false, and calling equals on
        // the literal avoids a null dereference.
        return "1".equals(allTheme);
    }

    public boolean isAllGoods() {
        return "1".equals(allGoods);
    }
}
