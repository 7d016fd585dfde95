/*
 * Serializable member profile with loginName, memberId, headerImage, nickName, level and anchor,
 * all strings. level and anchor are text rather than numbers or booleans, so comparisons need
 * parsing first.
 */
package com.welberex.zhunong.bean.login;

import java.io.Serializable;

public class InviteMember implements Serializable {
    private String loginName;
    private String memberId;
    private String headerImage;
    private String nickName;
    private String level;
    private String anchor;

    public String getLoginName() {
        return loginName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLevel() {
        return level;
    }

    public String getAnchor() {
        return anchor;
    }
}
