// Stand-in for the TPNS push SDK's XGPushManager: no push service can be reached here, so
// registering and unregistering do nothing and no token is handed out.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    public static void registerPush(Context context) {
    }

    public static void unregisterPush(Context context) {
    }
}
