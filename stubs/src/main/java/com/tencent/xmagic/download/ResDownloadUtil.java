// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: effect package downloads. No package source exists, so nothing is ever valid or downloaded.
package com.tencent.xmagic.download;

import android.app.Activity;

import com.tencent.xmagic.utils.OnDownloadListener;

public final class ResDownloadUtil {
    public static boolean ENABLE_RESUME_FROM_BREAKPOINT = true;

    private ResDownloadUtil() {
    }

    /** No libraries were downloaded: null. */
    public static String getValidLibsDirectory(Activity activity, String md5) {
        return null;
    }

    /** No assets were downloaded: null. */
    public static String getValidAssetsDirectory(Activity activity, String md5) {
        return null;
    }

    public static void checkOrDownloadFiles(Activity activity, int fileType, String url, String md5, OnDownloadListener listener) {
        listener.onDownloadFailed(DownloadErrorCode.NOT_AVAILABLE);
    }

    public static void checkOrDownloadMotions(Activity activity, MotionDLModel motion, OnDownloadListener listener) {
        listener.onDownloadFailed(DownloadErrorCode.NOT_AVAILABLE);
    }
}
