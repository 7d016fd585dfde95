package com.welberex.zhunong.utils;

public class LiveUtils {
}
