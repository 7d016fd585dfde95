/*
 * Read-only name and image pair with getters only.
 */
package com.welberex.zhunong.bean.streamer;

public class Beauty {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
