/*
 * Aggregates several lists in one object: RecommendLive entries, two Advert lists, two Goods2
 * lists and Follow entries, plus an appTip string. Only getters exist, so every list is null
 * unless set by reflection.
 */
package com.welberex.zhunong.bean.hb;

import com.welberex.zhunong.bean.streamer.Goods2;
import java.util.List;

public class Recommend {
    private List<RecommendLive> recommendLiveList;
    private List<Advert> advertList;
    private List<Goods2> newPeopleGoodsList;
    private String appTip;
    private List<Goods2> goodsList;
    private List<Follow> followList;
    private List<Advert> activityList;

    public List<RecommendLive> getRecommendLiveList() {
        return recommendLiveList;
    }

    public List<Advert> getAdvertList() {
        return advertList;
    }

    public List<Goods2> getNewPeopleGoodsList() {
        return newPeopleGoodsList;
    }

    public String getAppTip() {
        return appTip;
    }

    public List<Goods2> getGoodsList() {
        return goodsList;
    }

    public List<Follow> getFollowList() {
        return followList;
    }

    public List<Advert> getActivityList() {
        return activityList;
    }

    /**
     * True only when newPeopleGoodsList is non-null and has at least one entry; a null list and an
     * empty list both give false, so callers need no null check of their own.
     */
    public boolean showNewPeople() {
        return newPeopleGoodsList != null && !newPeopleGoodsList.isEmpty();
    }
}
