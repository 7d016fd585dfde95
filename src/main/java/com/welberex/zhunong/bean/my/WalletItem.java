/*
 * Holds one record with a consume flag, a pay title, a description, a time, an amount and
 * lastAmount. consume reads false when never assigned, and the amounts stay strings that callers
 * must parse.
 */
package com.welberex.zhunong.bean.my;

public class WalletItem {
    private boolean consume;
    private String payTitle;
    private String buyDesc;
    private String time;
    private String amount;
    private String lastAmount;

    public boolean isConsume() {
        return consume;
    }

    public String getPayTitle() {
        return payTitle;
    }

    public String getBuyDesc() {
        return buyDesc;
    }

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }

    public String getLastAmount() {
        return lastAmount;
    }
}
