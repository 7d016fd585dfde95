package com.welberex.zhunong.utils.floatwindow;

public class FloatWindowManager {
}
