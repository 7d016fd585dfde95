// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: the licence check. It always refuses: no licence is loaded or made.
package com.tencent.xmagic.license;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class LicenceCheck {
    /** The code every load answers: the licence is refused. */
    public static final int REFUSED = -1;
    private static final LicenceCheck INSTANCE = new LicenceCheck();
    private LicenceCheckListener mListener;

    private LicenceCheck() {
    }

    public static LicenceCheck getInstance() {
        return INSTANCE;
    }

    public void setListener(LicenceCheckListener listener) {
        mListener = listener;
    }

    public void setXMagicLicense(Context context, String url, String key) {
        LicenceCheckListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onLicenceLoaded(REFUSED, "licence refused"));
        }
    }

    /** No licence: empty. */
    public String getBase64Licence() {
        return "";
    }

    /** No licence: empty. */
    public String getLicensePathBase64() {
        return "";
    }

    public interface LicenceCheckListener {
        void onLicenceLoaded(int result, String reason);
    }
}
