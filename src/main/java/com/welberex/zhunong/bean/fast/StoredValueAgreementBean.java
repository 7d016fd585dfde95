/*
 * Serializable value holding money, time and refund strings, readable through getters only, since
 * no constructor or setter fills them here.
 */
package com.welberex.zhunong.bean.fast;

import java.io.Serializable;

public class StoredValueAgreementBean implements Serializable {
    private String money;
    private String time;
    private String refund;

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public String getRefund() {
        return refund;
    }
}
