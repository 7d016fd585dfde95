/*
 * Holds one activity-message item: an int typeS, a redirect URL, a date, title, content and
 * picture.
 */
package com.welberex.zhunong.bean.my.message;

public class MsgActItem {
    private int typeS;
    private String redirectUrl;
    private String curDate;
    private String title;
    private String content;
    private String pic;

    public int getTypeS() {
        return typeS;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getCurDate() {
        return curDate;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Only curDate can be replaced after creation; every other field stays as first filled.
     */
    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }
}
