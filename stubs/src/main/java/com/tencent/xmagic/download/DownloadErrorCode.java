// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: download error codes and their texts.
package com.tencent.xmagic.download;

public final class DownloadErrorCode {
    /** There is no package source here. */
    public static final int NOT_AVAILABLE = 1;

    private DownloadErrorCode() {
    }

    public static String getErrorMsg(int errorCode) {
        return errorCode == NOT_AVAILABLE ? "资源不可下载" : "未知错误";
    }
}
