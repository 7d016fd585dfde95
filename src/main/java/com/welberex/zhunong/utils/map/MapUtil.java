package com.welberex.zhunong.utils.map;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Which third-party map apps are installed, for route planning.
 */
public class MapUtil {

    public static final String PACKAGE_GAODE = "com.autonavi.minimap";
    public static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    public static final String PACKAGE_TENCENT = "com.tencent.map";

    private MapUtil() {
    }

    /**
     * One flag per map app, in the order Gaode (AMap), Baidu, Tencent.
     */
    public static boolean[] getMapInstall(Context context) {
        return new boolean[]{
                isInstalled(context, PACKAGE_GAODE),
                isInstalled(context, PACKAGE_BAIDU),
                isInstalled(context, PACKAGE_TENCENT)
        };
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
