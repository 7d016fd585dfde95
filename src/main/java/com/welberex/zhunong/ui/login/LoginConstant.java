package com.welberex.zhunong.ui.login;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.utils.LoginEvent;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录成功后保存登录信息
 */
public class LoginConstant {

    /**
     * Stores uid and userKEY of a login answer ({"status":1,"data":{"uid":…,"userKEY":…}}, or the
     * two fields at the top level) and tells the app that the user is logged in. Parse errors go
     * to the caller.
     */
    public static void loginWithoutCatch(JSONObject answer) throws JSONException {
        JSONObject data = answer.optJSONObject("data");
        if (data == null) {
            data = answer;
        }
        SharedPreferencesUtils.setUid(data.getString("uid"));
        SharedPreferencesUtils.setUserKey(data.getString("userKEY"));
        SharedPreferencesUtils.setKeyLogin("");
        MyApp.initRegistrationID();
        EventBus.getDefault().post(new LoginEvent(true));
    }
}
