/*
 * Read-only member entry with image, diamondNumSum and ranking, all strings, so sorting by
 * diamondNumSum needs parsing.
 */
package com.welberex.zhunong.bean.streamer;

public class StreamMember {
    private String image;
    private String diamondNumSum;
    private String ranking;

    public String getImage() {
        return image;
    }

    public String getDiamondNumSum() {
        return diamondNumSum;
    }

    public String getRanking() {
        return ranking;
    }
}
