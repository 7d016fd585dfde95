// Stand-in for the Tencent map SDK (com.tencent.tencentmap), whose engine is native: a circle on the map; remove() takes it off.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Circle {
    private final List<Object> mOverlays;

    public Circle(List<Object> overlays) {
        mOverlays = overlays;
    }

    public void remove() {
        mOverlays.remove(this);
    }
}
