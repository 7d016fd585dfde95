package com.welberex.zhunong.utils.decoration;

public interface OnStickyChangeListener {
}
