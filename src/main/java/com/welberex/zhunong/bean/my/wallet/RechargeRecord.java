/*
 * Holds one recharge record: title, CTime, an int type, plus price and shellNum, the two amounts
 * kept as text.
 */
package com.welberex.zhunong.bean.my.wallet;

public class RechargeRecord {
    private String title;
    private String CTime;
    private int type;
    private String price;
    private String shellNum;

    public String getTitle() {
        return title;
    }

    public String getCTime() {
        return CTime;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getShellNum() {
        return shellNum;
    }
}
