package com.welberex.zhunong.bean.hb;

public class FollowTotal {
    private String isFollow;
    private String followList;

    public String getIsFollow() {
        return isFollow;
    }

    public String getFollowList() {
        return followList;
    }
}
