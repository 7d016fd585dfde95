// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which needs native code and device services: a point of interest near a fix.
package com.tencent.map.geolocation;

public interface TencentPoi {
    String getName();
}
