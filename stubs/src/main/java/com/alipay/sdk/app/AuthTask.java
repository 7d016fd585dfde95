// Stand-in for the Alipay SDK (com.alipay.sdk.app): no Alipay here, so every sign-in is refused (resultStatus 4000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.failed();
    }
}
