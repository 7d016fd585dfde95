/*
 * Holds a single constant, the default error code -1.
 */
package com.welberex.zhunong.liveroom;

public class Constant {
    // 默认错误码
    public static final int DEFAULT_ERROR_CODE = -1;
}
