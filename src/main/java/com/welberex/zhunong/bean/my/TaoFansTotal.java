/*
 * Holds one page of TaoFans rows with the current page and pageCount; both counts read 0 when
 * never assigned.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class TaoFansTotal {
    private int page;
    private int pageCount;
    private List<TaoFans> list;

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<TaoFans> getList() {
        return list;
    }
}
