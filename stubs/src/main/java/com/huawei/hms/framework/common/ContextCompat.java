// Stand-in for the Huawei HMS framework (com.huawei.hms.framework.common): system service lookup by name.
package com.huawei.hms.framework.common;

import android.content.Context;

public class ContextCompat {
    public static Object getSystemService(Context context, String name) {
        return context == null ? null : context.getSystemService(name);
    }
}
