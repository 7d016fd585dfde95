/*
 * Holds a push message's title, content, push and ad type codes and redirect URL; the codes and
 * URL have getters only, while title and content have setters only.
 */
package com.welberex.zhunong.tpnspush;

public class PushBean {
    private String title;
    private String content;
    private int push_type;
    private int ad_type;
    private String redirect_url;

    public int getPush_type() {
        return push_type;
    }

    public int getAd_type() {
        return ad_type;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
