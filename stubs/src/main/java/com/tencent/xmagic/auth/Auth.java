// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: the effect SDK's authorisation. It always refuses.
package com.tencent.xmagic.auth;

import android.content.Context;

public final class Auth {
    private Auth() {
    }

    public static AuthResult authByBase64(Context context, String licenceBase64, String key) {
        AuthResult result = new AuthResult();
        result.isSucceed = false;
        result.errorCode = -1;
        result.msg = "licence refused";
        return result;
    }

    public static class AuthResult {
        public boolean isSucceed;
        public int errorCode;
        public String msg;
    }
}
