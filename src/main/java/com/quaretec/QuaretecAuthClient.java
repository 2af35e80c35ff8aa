/*
 * Forwards login requests to CuVerifier and adapts what comes back. login uses
 * CuVerifier.preverify and loginSecure uses CuVerifier.verify. Both turn each AuthResult2 into a
 * Callback2 that carries the access code, operator type, mobile, expiry and the three fixed
 * agreement strings. Both also turn each AuthException into a QuaretecException with the same
 * code, message and cause.
 */
package com.quaretec;

import android.content.Context;

import com.quaretec.impl.AuthException;
import com.quaretec.impl.AuthResult2;
import com.quaretec.impl.CuVerifier;
import com.quaretec.impl.ResultCallback;

public final class QuaretecAuthClient {
    /**
     * Fixed agreement name, page address and service label, copied unchanged into every Callback2
     * this class builds.
     */
    public static final String PROTOCOL_NAME = "中国联通认证服务协议";
    public static final String PROTOCOL_URL = "https://auth.vendor.example/html/oauth/protocol2.html";
    public static final String SERVICE_NAME = "中国联通提供认证服务";

    private static void setTimeoutMillis(long timeoutMillis) {
        CuVerifier.timeoutMillis = timeoutMillis;
    }

    /**
     * Copies code, message and cause field by field; a null exception maps to null, which is still
     * passed on to onError.
     */
    private static QuaretecException toQuaretecException(AuthException exception) {
        if (exception != null) {
            int code = exception.getCode();
            String message = exception.getMessage();
            Throwable cause = exception.getCause();
            return new QuaretecException(code, message, cause);
        } else {
            return null;
        }
    }

    private static void init(Context context, String clientId, String clientSecret) {
        CuVerifier.init(context, clientId, clientSecret);
    }
    private static void setDebug(boolean paramBoolean) {
        // Forwards its flag to CuVerifier.setPrivacyAccepted.
        CuVerifier.setPrivacyAccepted(paramBoolean);
    }

    public static void login(final CompatMRNScene<Callback2> callback) {
        // A null callback returns before CuVerifier is reached, so no request is made.
        if(callback == null){
            return;
        }
        CuVerifier.preverify(new ResultCallback<AuthResult2>() {
            @Override
            public void onSuccess(AuthResult2 result) {
                Callback2 callback2 = new Callback2(result.getAccessCode(), result.getOperatorType(),
                        result.getMobile(), result.getExpiresIn(), PROTOCOL_URL, PROTOCOL_NAME, SERVICE_NAME);
                callback.onSuccess(callback2);
            }

            @Override
            public void onError(AuthException exception) {
                QuaretecException e = toQuaretecException(exception);
                callback.onError(e);
            }
        });
    }

    public static void loginSecure(final CompatMRNScene<Callback2> callback) {
        if(callback == null){
            return;
        }
        CuVerifier.verify(new ResultCallback<AuthResult2>() {
            @Override
            public void onSuccess(AuthResult2 result) {
                Callback2 callback2 = new Callback2(result.getAccessCode(), result.getOperatorType(),
                        result.getMobile(), result.getExpiresIn(), PROTOCOL_URL, PROTOCOL_NAME, SERVICE_NAME);
                callback.onSuccess(callback2);
            }

            @Override
            public void onError(AuthException exception) {
                QuaretecException e = toQuaretecException(exception);
                callback.onError(e);
            }
        });
    }
}
