/*
 * Holds a head image, nickname, QR code URL, invite code and share text for one user, all strings
 * exposed only through getters.
 */
package com.welberex.zhunong.bean.my;

public class ShareCode {
    private String headerImage;
    private String nickName;
    private String qrcodeUrl;
    private String inviteCode;
    private String shareText;

    public String getHeaderImage() {
        return headerImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getShareText() {
        return shareText;
    }
}
