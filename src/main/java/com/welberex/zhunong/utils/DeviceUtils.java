package com.welberex.zhunong.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.welberex.zhunong.MyApp;

/**
 * Device identifiers sent with device authorisation.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The device's Android id, stable for this app on this device.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceSN() {
        String id = Settings.Secure.getString(MyApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The SIM serial number, or "" when there is no SIM or the system withholds it.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSimSerialNumber() {
        try {
            TelephonyManager manager = (TelephonyManager) MyApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            String serial = manager == null ? null : manager.getSimSerialNumber();
            return serial == null ? "" : serial;
        } catch (SecurityException e) {
            return "";
        }
    }
}
