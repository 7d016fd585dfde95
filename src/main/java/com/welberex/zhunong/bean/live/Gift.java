/*
 * Serializable record of one gift with image, name, price and id, all strings, so price must be
 * parsed before any arithmetic.
 */
package com.welberex.zhunong.bean.live;

import java.io.Serializable;

public class Gift implements Serializable {
    private String image;
    private String name;
    private String price;
    private String id;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }
}
