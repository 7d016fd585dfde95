/*
 * Data that Gson fills when a live room opens: the member, last live info, preselected goods,
 * column themes, a specs URL, a first-senior-live flag and the goods linking explanation. Only the
 * goods list gets a default; every other getter returns the field as parsed, possibly null.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StreamOpen {
    /**
     * Kept as the raw string; this class does not interpret its value.
     */
    @SerializedName("is_first_senior_live")
    private String firstHighLive;
    private Member member;
    private LastOpenInfo live;
    @SerializedName("goods")
    private ArrayList<Goods2> goodsList;
    @SerializedName("live_column_config")
    private ArrayList<Theme> themeList;
    @SerializedName("live_spec_url")
    private String liveSpecsUrl;
    @SerializedName("goods_relevance_explain")
    private String relevanceExplain;

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public LastOpenInfo getLive() {
        return live;
    }

    public void setLive(LastOpenInfo live) {
        this.live = live;
    }

    public ArrayList<Goods2> getGoodsList() {
        // A missing "goods" list becomes a new mutable ArrayList stored in the field, so callers
        // can add goods and later calls return that same list.
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        return goodsList;
    }

    public void setGoodsList(ArrayList<Goods2> goodsList) {
        this.goodsList = goodsList;
    }

    public ArrayList<Theme> getThemeList() {
        // Null when "live_column_config" is absent.
        return themeList;
    }

    public void setThemeList(ArrayList<Theme> themeList) {
        this.themeList = themeList;
    }

    public String getLiveSpecsUrl() {
        return liveSpecsUrl;
    }

    public void setLiveSpecsUrl(String liveSpecsUrl) {
        this.liveSpecsUrl = liveSpecsUrl;
    }

    public String getFirstHighLive() {
        return firstHighLive;
    }

    public void setFirstHighLive(String firstHighLive) {
        this.firstHighLive = firstHighLive;
    }

    public String getRelevanceExplain() {
        return relevanceExplain;
    }

    public void setRelevanceExplain(String relevanceExplain) {
        this.relevanceExplain = relevanceExplain;
    }
}
