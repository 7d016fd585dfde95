// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: loads the native effect libraries; none exist here.
package com.tencent.xmagic;

public class XmagicApi {
    /** Nothing can be loaded here; answers false. */
    public static boolean setLibPathAndLoad(String libPath) {
        return false;
    }
}
