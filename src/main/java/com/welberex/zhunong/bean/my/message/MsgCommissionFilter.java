/*
 * Holds two int paging values, page and pageCount, each 0 until assigned.
 */
package com.welberex.zhunong.bean.my.message;

public class MsgCommissionFilter {
    private int pageCount;
    private int page;

    public int getPageCount() {
        return pageCount;
    }

    public int getPage() {
        return page;
    }
}
