// Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose engine is native: a marker on the map.
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng mPosition;

    public Marker(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
