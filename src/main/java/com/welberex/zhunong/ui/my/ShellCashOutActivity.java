/*
 * Reuses the red packet cash-out screen for the shell balance by overriding its four hooks.
 * startForResult opens it with request code 1937, so the calling activity receives the result code
 * that the parent sets when the request completes.
 */
package com.welberex.zhunong.ui.my;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贝壳提现：与红包提现同一界面，结果码 1937 回到直播中心
 */
public class ShellCashOutActivity extends RedPackgeCashOutActivity {

    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, ShellCashOutActivity.class);
        activity.startActivityForResult(intent, 1937);
    }

    @Override
    protected String getCashOutName() {
        return "贝壳";
    }

    @Override
    protected String getBalanceAct() {
        // The balance comes from a broader index request, whose data object must carry the
        // shell_balance_money field read below.
        return "my_live_index";
    }

    @Override
    protected String readBalance(JSONObject data) throws JSONException {
        return data.getString("shell_balance_money");
    }

    @Override
    protected String getCashOutAct() {
        return "shell_cash_out";
    }
}
