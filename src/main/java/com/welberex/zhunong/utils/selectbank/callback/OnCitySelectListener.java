package com.welberex.zhunong.utils.selectbank.callback;

public interface OnCitySelectListener {
}
