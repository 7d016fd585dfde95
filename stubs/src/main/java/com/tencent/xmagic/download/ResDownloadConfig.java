// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: the downloadable effect packages; none are configured.
package com.tencent.xmagic.download;

import java.util.ArrayList;
import java.util.List;

public final class ResDownloadConfig {
    private ResDownloadConfig() {
    }

    public static List<MotionDLModel> getMotionList() {
        return new ArrayList<>();
    }
}
