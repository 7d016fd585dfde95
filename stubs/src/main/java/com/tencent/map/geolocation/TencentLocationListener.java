// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which needs native code and device services: receives fixes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
