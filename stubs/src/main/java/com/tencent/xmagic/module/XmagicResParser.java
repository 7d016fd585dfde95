// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: finds the effect resources; there are none here, so it finds no properties.
package com.tencent.xmagic.module;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class XmagicResParser {
    private static String sResPath;

    private XmagicResParser() {
    }

    public static void setResPath(String path) {
        sResPath = path;
    }

    public static void copyRes(Context context) {
    }

    public static void parseRes() {
    }

    public static List<XmagicUIProperty> getProperties() {
        return new ArrayList<>();
    }
}
