// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: one effect setting.
package com.tencent.xmagic;

public class XmagicProperty<V> {
}
