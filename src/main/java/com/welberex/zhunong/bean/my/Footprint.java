/*
 * Holds one page of FootprintGoods together with the page and page count, which read 0 when
 * unfilled.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class Footprint {
    private int page;
    private int pageCount;
    private List<FootprintGoods> list;

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<FootprintGoods> getList() {
        return list;
    }
}
