package com.welberex.zhunong.wxapi;

/**
 * Posted through EventBus to switch the live tab; "live" selects its first page.
 */
public class LiveEvent {
    private final String msg;

    public LiveEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
