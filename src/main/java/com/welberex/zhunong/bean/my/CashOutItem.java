/*
 * Holds one option that pairs a num with an amount, both kept as strings.
 */
package com.welberex.zhunong.bean.my;

public class CashOutItem {
    private String num;
    private String amount;

    public String getNum() {
        return num;
    }

    public String getAmount() {
        return amount;
    }
}
