/*
 * One page of ShareCommentBean entries plus an int pageCount, which reads 0 when absent.
 */
package com.welberex.zhunong.bean.shop;

import java.util.List;

public class EndorseBean {
    private List<ShareCommentBean> list;
    private int pageCount;

    public List<ShareCommentBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
