/*
 * Read-only contribution ranking entry in which sort, ranking, diamond, level and is_anchor are
 * all strings.
 */
package com.welberex.zhunong.bean.streamer;

public class Contribute {
    private String sort;
    private String image;
    /**
     * ranking and sort are strings, so ordering them as text puts "10" before "9"; parse them for
     * numeric order.
     */
    private String ranking;
    private String name;
    private String diamond;
    private String is_anchor;
    private String level;
    private String memberId;

    public String getSort() {
        return sort;
    }

    public String getImage() {
        return image;
    }

    public String getRanking() {
        return ranking;
    }

    public String getName() {
        return name;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getIs_anchor() {
        return is_anchor;
    }

    public String getLevel() {
        return level;
    }

    public String getMemberId() {
        return memberId;
    }
}
