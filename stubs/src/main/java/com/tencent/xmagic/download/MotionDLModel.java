// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: one downloadable motion effect.
package com.tencent.xmagic.download;

public class MotionDLModel {
    private final String name;

    public MotionDLModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
