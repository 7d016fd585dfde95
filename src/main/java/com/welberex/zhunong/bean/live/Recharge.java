/*
 * Serializable pair of num and price values, both stored as strings.
 */
package com.welberex.zhunong.bean.live;

import java.io.Serializable;

public class Recharge implements Serializable {
    private String num;
    private String price;

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
