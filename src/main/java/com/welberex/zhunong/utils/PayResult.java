/*
 * Splits an Alipay result string on ";" and, for the resultStatus, memo and result parts, keeps
 * the value between "={" and that part's last "}". A field that is not found stays null, as do all
 * three when the text is empty.
 */
package com.welberex.zhunong.utils;

import android.text.TextUtils;

/**
 * Alipay's payment answer "resultStatus={9000};memo={...};result={...}" split into its fields.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus=")) {
                resultStatus = getValue(param, "resultStatus");
            } else if (param.startsWith("result=")) {
                result = getValue(param, "result");
            } else if (param.startsWith("memo=")) {
                memo = getValue(param, "memo");
            }
        }
    }

    private static String getValue(String content, String key) {
        String prefix = key + "={";
        // Example: "resultStatus={9000}" gives start 14 and end 18, so the value is "9000".
        // Without a closing brace, end is -1 and the value is empty.
        int start = content.indexOf(prefix) + prefix.length();
        int end = content.lastIndexOf("}");
        return end >= start ? content.substring(start, end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
