package com.welberex.zhunong.pickerview.builder;

public class TimePickerBuilder {
}
