package com.welberex.zhunong.wxapi;

/**
 * Payment result posted through EventBus: "pay_result_ok", "pay_result_err" or "pay_result_cancel".
 */
public class MyEvent {
    private final String msg;

    public MyEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
