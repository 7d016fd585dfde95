/*
 * Read-only result made of an integer status and a message.
 */
package com.welberex.zhunong.bean.tasks;

public class ConvertBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
