package com.welberex.zhunong.utils.search;

public class HistoryUtil {
}
