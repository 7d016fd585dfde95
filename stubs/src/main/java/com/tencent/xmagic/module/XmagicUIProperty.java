// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: one item of the effect panel.
package com.tencent.xmagic.module;

import com.tencent.xmagic.XmagicProperty;

public class XmagicUIProperty {
    public XmagicProperty<?> property;
    public String displayName;
    public int thumbDrawable;
    public String thumbImagePath;
}
