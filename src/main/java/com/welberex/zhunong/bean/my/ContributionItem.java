/*
 * Holds one contributor entry: avatar, nickname, diamond sum, member id and num, all as strings.
 * Ordering entries by diamondNumSum as numbers needs parsing first, since string order puts "9"
 * after "10".
 */
package com.welberex.zhunong.bean.my;

public class ContributionItem {
    private String headImage;
    private String nickName;
    private String diamondNumSum;
    private String memberId;
    private String num;

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getDiamondNumSum() {
        return diamondNumSum;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNum() {
        return num;
    }
}
