package com.welberex.zhunong.pickerview.view;

public class OptionsPickerView {
}
