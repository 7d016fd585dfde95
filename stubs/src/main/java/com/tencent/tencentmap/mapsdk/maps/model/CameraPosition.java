// Stand-in for the Tencent map SDK (com.tencent.tencentmap), whose engine is native: where the camera looks.
package com.tencent.tencentmap.mapsdk.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "target:" + target.latitude + "," + target.longitude + ",zoom:" + zoom + ",tilt:" + tilt + ",bearing:" + bearing;
    }
}
