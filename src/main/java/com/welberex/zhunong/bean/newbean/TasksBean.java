/*
 * Wraps a list of DataBean entries that declare no fields, so only the list size carries
 * information.
 */
package com.welberex.zhunong.bean.newbean;

import java.util.List;

public class TasksBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
