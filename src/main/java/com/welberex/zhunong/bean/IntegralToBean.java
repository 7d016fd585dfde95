/*
 * Holds a response that carries only a message string.
 */
package com.welberex.zhunong.bean;

public class IntegralToBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
