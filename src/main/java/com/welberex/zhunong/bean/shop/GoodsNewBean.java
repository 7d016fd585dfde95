/*
 * A titled section holding a list of GoodsBean entries, exposed through getters only.
 */
package com.welberex.zhunong.bean.shop;

import java.util.List;

public class GoodsNewBean {
    private String title;
    private List<GoodsBean> list;

    public String getTitle() {
        return title;
    }

    public List<GoodsBean> getList() {
        return list;
    }
}
