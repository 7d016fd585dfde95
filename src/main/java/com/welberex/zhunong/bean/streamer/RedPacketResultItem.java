/*
 * Read-only name and price pair; price is kept as a string.
 */
package com.welberex.zhunong.bean.streamer;

public class RedPacketResultItem {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
