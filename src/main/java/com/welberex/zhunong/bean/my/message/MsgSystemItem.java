/*
 * Holds one system-message item: an int typeS, a promotion id, a date, title and content, all
 * readable through getters.
 */
package com.welberex.zhunong.bean.my.message;

public class MsgSystemItem {
    private int typeS;
    private String promotionId;
    private String curDate;
    private String title;
    private String content;

    public int getTypeS() {
        return typeS;
    }

    public String getPromotionId() {
        return promotionId;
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

    /**
     * The only setter, so curDate alone can be rewritten after the item exists.
     */
    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }
}
