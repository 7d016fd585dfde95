// Stand-in for the Tencent map SDK (com.tencent.tencentmap), whose engine is native: a marker on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private final LatLng mPosition;

    public Marker(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
