/*
 * Turns Alipay's authorisation answer into a two-element array of user id and open id. The map
 * overload checks the status and passes the result text to the string overload, which splits it
 * into key=value pairs and keeps three keys. A null return means failure at any step.
 */
package com.welberex.zhunong.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads Alipay's authorisation answer. A successful answer gives {user_id, alipay_open_id};
 * anything else gives null.
 */
public class AlipayParser {

    private AlipayParser() {
    }

    /**
     * The map that AuthTask.authV2 answers: "resultStatus" must be 9000 and "result" carries the
     * fields.
     */
    public static String[] parse(Map<String, String> rawResult) {
        if (rawResult == null || !TextUtils.equals("9000", rawResult.get("resultStatus"))) {
            return null;
        }
        return parse(rawResult.get("result"));
    }

    /**
     * The "result" text, e.g. "success=true&result_code=200&auth_code=x&alipay_open_id=y&user_id=z".
     */
    public static String[] parse(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        String resultCode = null;
        String userId = null;
        String openId = null;
        // Pairs without '=' are skipped, and a repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            // The value starts after the first '=', so it may itself contain '='; quotes are
            // removed, so user_id="7" gives 7.
            String value = pair.substring(index + 1).replace("\"", "");
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            } else if ("alipay_open_id".equals(key)) {
                openId = value;
            }
        }
        // Needs result_code 200 and at least one id; "result_code=200&user_id=7" gives {"7", ""}.
        if (!"200".equals(resultCode) || (TextUtils.isEmpty(userId) && TextUtils.isEmpty(openId))) {
            return null;
        }
        // A missing id becomes "" rather than null.
        return new String[]{userId == null ? "" : userId, openId == null ? "" : openId};
    }
}
