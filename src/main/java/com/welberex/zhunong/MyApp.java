package com.welberex.zhunong;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;
import java.util.Map;

public class MyApp extends Application {

    private static MyApp sInstance;
    /** Activities registered by name, so that a later screen can close them (e.g. after a bank card is bound). */
    private static final Map<String, Activity> sDestoryActivities = new HashMap<>();

    /** The beauty licence: placeholders, no key is made; the licence check refuses them. */
    private static final String LICENCE_URL = "LICENCE_URL_PLACEHOLDER";
    private static final String LICENCE_KEY = "LICENCE_KEY_PLACEHOLDER";

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
    }

    public static MyApp getInstance() {
        return sInstance;
    }

    public static void addDestoryActivity(Activity activity, String name) {
        sDestoryActivities.put(name, activity);
    }

    public static void destoryActivity(String name) {
        Activity activity = sDestoryActivities.remove(name);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void initRegistrationID() {
        initRegistrationID(false);
    }

    /** Registers this device for push; on logout (unregister true) the registration is dropped. */
    public static void initRegistrationID(boolean unregister) {
        if (unregister) {
            XGPushManager.unregisterPush(sInstance);
        } else {
            XGPushManager.registerPush(sInstance);
        }
    }

    public static String getLicenceUrl() {
        return LICENCE_URL;
    }

    public static String getLicenceKey() {
        return LICENCE_KEY;
    }
}
