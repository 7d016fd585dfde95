package com.welberex.zhunong.utils.selectbank.model;

public class CityModel {
}
