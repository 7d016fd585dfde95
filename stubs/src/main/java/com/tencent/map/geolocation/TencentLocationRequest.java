// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which needs native code and device services: the settings of a location request.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long mInterval = 10000;
    private int mRequestLevel;
    private boolean mAllowGPS = true;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        mInterval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        mRequestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        mAllowGPS = allowGPS;
        return this;
    }

    boolean isAllowGPS() {
        return mAllowGPS;
    }
}
