/*
 * Holds one bill line: a name, a price kept as a string, and an id.
 */
package com.welberex.zhunong.bean.my;

public class BillItem {
    private String name;
    private String price;
    private String id;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }
}
