// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: what the effect panel has selected.
package com.tencent.xmagic.module;

import java.util.ArrayList;
import java.util.List;

public final class XmagicUIState {
    public static List<XmagicUIProperty> sDefProperties;
    public static XmagicUIProperty sCurrProperty;
    public static List<XmagicUIProperty> sCurrBeautySelectPropertys = new ArrayList<>();
    public static XmagicUIProperty sCurrFilterSelectProperty;
    public static XmagicUIProperty sCurrDynamicSelectProperty;
    public static XmagicUIProperty sCurrLipsMaskSelectProperty;
    public static XmagicUIProperty sCurrRedcheeksSelectProperty;
    public static XmagicUIProperty sCurrSoftLightSelectProperty;
    public static XmagicUIProperty sCurrThinFaceSelectProperty;

    private XmagicUIState() {
    }

    public static void initDatas(List<XmagicUIProperty> properties) {
        sDefProperties = properties == null ? new ArrayList<>() : properties;
        sCurrProperty = sDefProperties.isEmpty() ? null : sDefProperties.get(0);
    }

    public static XmagicUIProperty getFocusProperty() {
        return sCurrProperty;
    }
}
