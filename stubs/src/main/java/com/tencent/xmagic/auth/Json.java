// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: turns an object's public fields into JSON text.
package com.tencent.xmagic.auth;

import com.google.gson.Gson;

public final class Json {
    private Json() {
    }

    public static String toJsonStr(Object object) {
        return new Gson().toJson(object);
    }
}
