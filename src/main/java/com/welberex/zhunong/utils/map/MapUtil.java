package com.welberex.zhunong.utils.map;

public class MapUtil {
}
