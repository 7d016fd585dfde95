package com.welberex.zhunong.view.gridpass;

public enum PasswordType {
}
