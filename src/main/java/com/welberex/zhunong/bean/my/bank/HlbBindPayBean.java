/*
 * Declares an empty class with no fields or methods.
 */
package com.welberex.zhunong.bean.my.bank;

public class HlbBindPayBean {
}
