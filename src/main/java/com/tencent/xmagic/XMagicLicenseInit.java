/*
 * Passes a license URL and key, with an Android context, to the shared LicenceCheck instance.
 */
package com.tencent.xmagic;

import android.content.Context;
import android.util.Log;

import com.tencent.xmagic.license.LicenceCheck;

public class XMagicLicenseInit {
    private static final String TAG = XMagicLicenseInit.class.getSimpleName();

    public static void setLicense(Context context, String url, String key) {
        // Only the URL is logged, so the key stays out of debug output.
        Log.d(TAG, "setLicense: url=" + url);
        LicenceCheck.getInstance().setXMagicLicense(context, url, key);
    }
}
