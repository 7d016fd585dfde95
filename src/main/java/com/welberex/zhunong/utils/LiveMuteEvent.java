package com.welberex.zhunong.utils;

/**
 * 描述：禁言事件
 */
public class LiveMuteEvent {
}
