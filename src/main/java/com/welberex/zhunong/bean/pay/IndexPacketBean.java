/*
 * Holds one msg string and implements Serializable, so instances can pass through Java
 * serialization.
 */
package com.welberex.zhunong.bean.pay;

import java.io.Serializable;

public class IndexPacketBean implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
