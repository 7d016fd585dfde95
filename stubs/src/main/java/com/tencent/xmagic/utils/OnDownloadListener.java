// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: download callbacks.
package com.tencent.xmagic.utils;

public interface OnDownloadListener {
    void onDownloadSuccess(String path);

    void onDownloading(int progress);

    void onDownloadFailed(int errorCode);
}
