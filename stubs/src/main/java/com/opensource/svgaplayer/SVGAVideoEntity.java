// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a decoded animation; here it only holds the file's bytes, no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] mData;

    public SVGAVideoEntity(byte[] data) {
        mData = data;
    }
}
