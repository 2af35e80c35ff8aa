// Stand-in for com.quaretec.impl.AuthRequester: China Unicom auth SDK request runner; the SDK's server is not bundled, so requests fail (not the original).
package com.quaretec.impl;

import android.content.Context;
import android.net.Network;

public class AuthRequester {
    private static volatile AuthRequester instance;

    public static AuthRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthRequester.class) {
                if (instance == null) {
                    instance = new AuthRequester();
                }
            }
        }
        return instance;
    }

    public void execute(Network network, String nonce, HttpRequest2 request, ResultCallback<AuthResult2> callback,
            boolean isCodeRequest, String clientId, String clientSecret, int networkType) {
        if (callback != null) {
            callback.onError(new AuthException(isCodeRequest
                    ? ErrorCode2.C_ONE_KEY_OBTAIN_CU_OPERATOR_ACCESS_CODE_ERR
                    : ErrorCode2.C_ONE_KEY_OBTAIN_CU_OPERATOR_ACCESS_TOKEN_ERR));
        }
    }
}
