/*
 * Holds one named delivery company option with a checked flag that reads false unless assigned.
 */
package com.welberex.zhunong.bean.my.order;

public class DeliverCompanyBean {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
