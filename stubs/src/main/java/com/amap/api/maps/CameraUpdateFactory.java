// Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose engine is native: builds camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }

    /** The stand-in keeps the target point only; the zoom is not modelled. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(LatLngBounds.builder().include(latLng).build(), 0);
    }
}
