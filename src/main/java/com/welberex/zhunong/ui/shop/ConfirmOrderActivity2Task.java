/*
 * Runnable that, when run, calls setResultAndFinish on the ConfirmOrderActivity2 it was built
 * with.
 */
package com.welberex.zhunong.ui.shop;

class ConfirmOrderActivity2Task implements Runnable {

   final ConfirmOrderActivity2 activity;

    ConfirmOrderActivity2Task(ConfirmOrderActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setResultAndFinish();
    }
}
