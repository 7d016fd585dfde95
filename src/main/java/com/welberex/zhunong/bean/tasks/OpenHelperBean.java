/*
 * Immutable image and text pair, both set once through the constructor; the class has no setters.
 */
package com.welberex.zhunong.bean.tasks;

public class OpenHelperBean {
    private String image;
    private String text;

    public OpenHelperBean(String image, String text) {
        this.image = image;
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
