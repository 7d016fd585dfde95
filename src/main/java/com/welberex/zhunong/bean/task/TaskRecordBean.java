/*
 * Groups task record items under one months string; the list stays null unless it is supplied.
 */
package com.welberex.zhunong.bean.task;

import java.util.List;

public class TaskRecordBean {
    private String months;
    private List<TaskRecordItem> list;

    public String getMonths() {
        return months;
    }

    public List<TaskRecordItem> getList() {
        return list;
    }
}
