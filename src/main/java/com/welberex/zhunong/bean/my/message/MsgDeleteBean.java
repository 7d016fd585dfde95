/*
 * Declares no members, so an instance carries nothing beyond its type.
 */
package com.welberex.zhunong.bean.my.message;

public class MsgDeleteBean {
}
