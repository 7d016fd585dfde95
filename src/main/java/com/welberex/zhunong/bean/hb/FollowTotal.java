/*
 * Pairs a list of Follow records with an isFollow value that is kept as a string, not a boolean.
 */
package com.welberex.zhunong.bean.hb;

import java.util.List;

public class FollowTotal {
    private String isFollow;
    private List<Follow> followList;

    public String getIsFollow() {
        return isFollow;
    }

    public List<Follow> getFollowList() {
        return followList;
    }
}
