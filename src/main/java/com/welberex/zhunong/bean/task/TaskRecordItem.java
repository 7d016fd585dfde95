/*
 * Task record row that works as a multi-type adapter item. Only top and endDate have setters, so a
 * caller can mark a row as top and give it an end date, which changes its item type.
 */
package com.welberex.zhunong.bean.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TaskRecordItem implements MultiItemEntity {
    private boolean top;
    private String endDate;
    private String pic;
    private String title;
    private String time;
    private String price;

    public boolean isTop() {
        return top;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public int getItemType() {
        // Returns 0 for top rows and 1 otherwise; a later setTop call changes what subsequent
        // reads return.
        return top ? 0 : 1;
    }
}
