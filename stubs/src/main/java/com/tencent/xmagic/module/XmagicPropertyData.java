// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: a panel row.
package com.tencent.xmagic.module;

public class XmagicPropertyData {
    public XmagicUIProperty uiProperty;
}
