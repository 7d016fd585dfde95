/*
 * Carries one int act code, which is set only in the constructor.
 */
package com.welberex.zhunong.bean;

public class CancellationEvent {
    private int act;

    public CancellationEvent(int act) {
        this.act = act;
    }

    public int getAct() {
        return act;
    }
}
