// Stand-in for TPNS push (com.tencent.android.tpush); there is no push service here: registration asks a service that is absent, so no register result ever arrives.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static void registerPush(Context context) {
    }

    public static void unregisterPush(Context context) {
    }
}
