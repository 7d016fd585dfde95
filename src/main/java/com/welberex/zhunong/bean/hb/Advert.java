/*
 * Serializable holder of four strings: image, type, url and id. It declares no serialVersionUID,
 * so adding or removing fields changes the default serial version.
 */
package com.welberex.zhunong.bean.hb;

import java.io.Serializable;

public class Advert implements Serializable {
    private String image;
    private String type;
    private String url;
    private String id;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
