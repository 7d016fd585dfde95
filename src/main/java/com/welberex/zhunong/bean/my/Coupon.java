/*
 * Holds one page of CouponItem results, read by Gson, along with its page number, page count and
 * record count.
 */
package com.welberex.zhunong.bean.my;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Coupon {

    private List<CouponItem> list;

    @SerializedName("page_totle")
    private int pageCount;

    @SerializedName("page")
    private int page;

    @SerializedName("record_count")
    private String recordCount;

    public List<CouponItem> getList() {
        return list;
    }

    public void setList(List<CouponItem> list) {
        this.list = list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPage() {
        return page;
    }

    /**
     * True while pages remain: page 2 with pageCount 3 gives true, page 3 of 3 gives false, and
     * the unset case 0 > 0 gives false.
     */
    public boolean hasNextPage() {
        return pageCount > page;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
