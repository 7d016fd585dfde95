/*
 * Read-only holder of a single message string.
 */
package com.welberex.zhunong.bean.tasks;

public class DelCardBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
