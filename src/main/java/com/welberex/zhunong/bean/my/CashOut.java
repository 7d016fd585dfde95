/*
 * Holds a wechat value, a balance string and a list of CashOutItem options; the list is returned
 * as stored, not copied.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class CashOut {
    private String wechat;
    private String balance;
    private List<CashOutItem> list;

    public String getWechat() {
        return wechat;
    }

    public String getBalance() {
        return balance;
    }

    public List<CashOutItem> getList() {
        return list;
    }
}
