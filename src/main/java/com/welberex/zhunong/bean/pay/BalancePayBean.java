/*
 * Declares no members; an instance carries nothing beyond its type.
 */
package com.welberex.zhunong.bean.pay;

public class BalancePayBean {
}
