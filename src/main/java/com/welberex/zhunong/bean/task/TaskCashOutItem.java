/*
 * Read-only cash-out option holding a price string, a starfish string, a count with its display
 * text, and an integer status.
 */
package com.welberex.zhunong.bean.task;

public class TaskCashOutItem {
    private String price;
    private String starfish;
    private int num;
    private String numText;
    private int status;

    public String getPrice() {
        return price;
    }

    public String getStarfish() {
        return starfish;
    }

    public int getNum() {
        return num;
    }

    public String getNumText() {
        return numText;
    }

    public int getStatus() {
        return status;
    }
}
