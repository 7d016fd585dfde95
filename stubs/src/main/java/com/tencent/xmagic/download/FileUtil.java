// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: storage helpers.
package com.tencent.xmagic.download;

import android.os.Environment;
import android.os.StatFs;

public final class FileUtil {
    private FileUtil() {
    }

    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
