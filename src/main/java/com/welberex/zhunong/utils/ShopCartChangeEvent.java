/*
 * Holds a single int count, fixed when constructed and read through getCount.
 */
package com.welberex.zhunong.utils;

public class ShopCartChangeEvent {
    private int count;

    public ShopCartChangeEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
