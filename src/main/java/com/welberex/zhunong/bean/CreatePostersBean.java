/*
 * Holds the values used to build a poster: a background, a QR code, a head image, a nick name and
 * a phone number. It is filled once through the constructor and then only read.
 */
package com.welberex.zhunong.bean;

public class CreatePostersBean {
    private String bg;
    private String qrCode;
    private String head_image;
    private String nick_name;
    private String phone;

    /**
     * Watch the argument order: nick_name comes before head_image, unlike the order of the fields.
     * Swapping them compiles without error, because both are strings.
     */
    public CreatePostersBean(String bg, String qrCode, String nick_name, String head_image, String phone) {
        this.bg = bg;
        this.qrCode = qrCode;
        this.nick_name = nick_name;
        this.head_image = head_image;
        this.phone = phone;
    }

    public String getBg() {
        return bg;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhone() {
        return phone;
    }
}
