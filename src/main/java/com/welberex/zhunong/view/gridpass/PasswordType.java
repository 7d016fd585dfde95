package com.welberex.zhunong.view.gridpass;

/**
 * What a GridPasswordView accepts: digits only, any text, visible text, or a web password.
 */
public enum PasswordType {
    NUMBER, TEXT, TEXTVISIBLE, TEXTWEB
}
