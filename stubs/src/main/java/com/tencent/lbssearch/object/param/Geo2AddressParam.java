// Stand-in for the Tencent map web-service search (com.tencent.lbssearch): the parameters of a reverse geocode.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    private LatLng mLocation;
    private boolean mGetPoi;

    public Geo2AddressParam location(LatLng location) {
        mLocation = location;
        return this;
    }

    public Geo2AddressParam getPoi(boolean getPoi) {
        mGetPoi = getPoi;
        return this;
    }
}
