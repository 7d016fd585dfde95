/*
 * Page number and page count; Gson maps the JSON key page_count onto pageCount, and both read 0
 * when absent.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;

public class PageInfo {
    private int page;
    @SerializedName("page_count")
    private int pageCount;

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }
}
