/*
 * Drives one authentication round trip. login wraps the caller in a RetryCallback and enters
 * authorize on the code flow. authorize first tries a cached result held in a single CacheStore
 * entry. Otherwise it builds an encrypted HttpRequest2, binds a cellular network when needed, and
 * hands the request to AuthRequester. Responses update authStatus, refresh or clear the cache and
 * then reach the caller. The token flow, reached through AuthThread, takes the same path with
 * isCodeFlow false.
 */
package com.quaretec.impl;

import android.content.Context;
import android.net.Network;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public final class AbstractOperator {
    public static Context appContext;
    public String clientId;
    public String clientSecret;
    /**
     * Set by the response handlers: 1 after code success, 2 after code error, 4 after token
     * success, 5 after token error.
     */
    protected int authStatus;
    /**
     * The response handlers check only whether these are null; a null stored callback makes the
     * matching response be dropped.
     */
    private ResultCallback<AuthResult2> codeCallback;
    private ResultCallback<AuthResult2> tokenCallback;
    public String operator;
    /**
     * Retries left for RetryCallback, which decrements it; starting at 1, one failed login is
     * retried once.
     */
    public int retryCount = 1;

    private String buildNonce() {
        String nonce = HttpRequest2.getBaseUrl();
        // Splitting at 18 and joining again yields the whole base URL, but substring throws when
        // that URL is shorter than 18 characters.
        return nonce.substring(0, 18) + nonce.substring(18);
    }

    private Object buildRequest() {
        try {
            ConfigLoader.load();
            String clientId = this.clientId;
            String clientSecret = this.clientSecret;
            String payload = HttpRequest2.getBaseUrl();
            String right = payload.substring(0, 18);
            String output = payload.substring(18);
            // The generated key needs at least 32 characters; its first 16 and next 16 go to
            // encryptParams as two separate values.
            payload = HttpRequest2.generateKey();
            String str3 = HttpRequest2.encryptParams(clientId, clientSecret, payload.substring(0, 16), payload.substring(16, 32));

            // Encrypted result is "params:::paramsKey:::sign"
            String[] split = str3.split(":::");
            // A result with fewer than three parts throws here, and the catch turns that into
            // null; part 0 becomes params, part 1 paramsKey and part 2 sign.
            String encryptedKey = split[0];
            String sign = split[1];
            String rawSign = split[2];
            TreeMap<String, Object> body = new TreeMap<>();
            body.put("apiKey", clientId);
            body.put("params", encryptedKey);
            body.put("paramsKey", sign);
            String signature = rawSign;

            HashMap<String, Object> headers = new HashMap<>(16);
            // The sign field, the empty sign_Type and both headers are added only when the third
            // part is non-empty.
            if (!TextUtils.isEmpty(signature)) {
                body.put("sign", signature);
                body.put("sign_Type", "");
                headers.put("sign", signature);
                headers.put("api-protocol", "1.1");

            }
            HttpRequest2 request = new HttpRequest2();
            request.setMethod("POST");
            request.setUrl(right + output);
            request.setRetryCount(0);
            request.setParams(body);
            request.setCookies((ArrayList<String>) null);
            request.setHeaders(headers);
            return request;
        } catch (Throwable e) {
            return null;
        }
    }

    private void setCredentials(Context context, String clientId, String clientSecret, String operatorType) {
        appContext = context;
        // trim throws NullPointerException for a null clientId or clientSecret.
        this.clientId = clientId.trim();
        this.clientSecret = clientSecret.trim();
        this.operator = operatorType;
    }

    private void sendRequest(Network network, String nonce,
                             Object requestBody,
                             ResultCallback<AuthResult2> callback,
                             boolean isCodeRequest) {
        // The instanceof test also rejects null; the current network type from CacheStore is
        // passed on with the credentials.
        if (requestBody != null && requestBody instanceof HttpRequest2) {
            AuthRequester requester = AuthRequester.getInstance(appContext);
            requester.execute(network, nonce, (HttpRequest2) requestBody, callback, isCodeRequest,
                    clientId, clientSecret, CacheStore.getNetworkType());
        } else if (callback != null) {
            callback.onError(new AuthException(isCodeRequest
                    ? ErrorCode2.C_ONE_KEY_OBTAIN_CU_OPERATOR_ACCESS_CODE_ERR
                    : ErrorCode2.C_ONE_KEY_OBTAIN_CU_OPERATOR_ACCESS_TOKEN_ERR));
        }
    }

    public final void login(final ResultCallback<AuthResult2> callback) {
        authorize(new RetryCallback(this, callback), true);
    }

    protected final void authorize(final ResultCallback<AuthResult2> callback, final boolean isCodeFlow) {
        // Storing the callback per flow lets the response handlers below check that one is
        // registered.
        if (isCodeFlow) {
            codeCallback = callback;
        } else {
            tokenCallback = callback;
        }
        AuthResult2 cachedResult = getCachedResult();
        if (cachedResult != null) {
            if (callback != null) {
                callback.onSuccess(cachedResult);
            }
            // A cached result can serve the code flow again and again, while the token flow uses
            // it up by clearing the entry.
            if (!isCodeFlow) {
                CacheStore.put("CUCC", null);
            }
            return;
        } else {
            CacheStore.put("CUCC", null);
            Network network = null;

            try {
                NetworkInfo2 ni = NetworkInfo2.getInstance(SdkConfig.getContext());
                // A cellular network is requested only on Wi-Fi with mobile data on; if binding
                // throws AuthException, network stays null.
                if ("wifi".equalsIgnoreCase(ni.getNetworkType()) && CacheStore.isMobileDataEnabled(SdkConfig.getContext())) {
                    NetworkBinder binder = new NetworkBinder();
                    network = binder.requestCellularNetwork();
                }
            } catch (AuthException e) {
            }

            // Both run outside the try below: buildRequest catches everything itself, while an
            // exception from buildNonce reaches the caller of authorize.
            String nonce = buildNonce();
            Object request = buildRequest();

            try {
                sendRequest(network, nonce, request, new ResultCallback<AuthResult2>() {
                    @Override
                    public void onSuccess(AuthResult2 result) {
                        if ((isCodeFlow && AbstractOperator.this.codeCallback == null) || (!isCodeFlow && AbstractOperator.this.tokenCallback == null)) {
                        } else {
                            NetworkBinder.unbind();

                            if (isCodeFlow) {
                                AbstractOperator.this.authStatus = 1;
                                if (result != null) {
                                    // 缓存结果
                                    CacheStore.put("CUCC", AuthResult2.toJson(result));
                                }
                            } else {
                                AbstractOperator.this.authStatus = 4;
                                CacheStore.put("CUCC", null);
                            }
                            if (callback != null) {
                                // A missing result is replaced by one built from clientId and
                                // operator, with its other fields set to null, zero or -1.
                                if (result == null) {
                                    result = new AuthResult2(
                                            AbstractOperator.this.clientId,
                                            null,
                                            AbstractOperator.this.operator,
                                            null,
                                            0L,
                                            0,
                                            -1
                                    );

                                }
                                callback.onSuccess(result);
                            }
                        }
                    }

                    @Override
                    public void onError(AuthException exception) {
                        // 取消网络绑定
                        NetworkBinder.unbind();
                        // The status is recorded before the null check, so it changes even when
                        // the error is then dropped.
                        if (isCodeFlow) {
                            AbstractOperator.this.authStatus = 2;
                            if (AbstractOperator.this.codeCallback == null) {
                                return;
                            }
                        } else {
                            AbstractOperator.this.authStatus = 5;
                            if (AbstractOperator.this.tokenCallback == null) {
                                return;
                            }
                        }
                        if (callback != null) {
                            callback.onError(exception);
                        }
                    }
                }, isCodeFlow);
            } catch (Throwable throwable) {
                // Only exceptions thrown while the request is being sent land here; they are
                // reported with the stack trace as the message.
                if (callback != null) {
                    callback.onError(new AuthException(ErrorCode2.INNER_OTHER_EXCEPTION_ERR.getCode(),
                            CacheStore.getStackTraceString(throwable)));
                }

            }
        }
    }

    private AuthResult2 getCachedResult() {
        String payload = CacheStore.get("CUCC");
        AuthResult2 cached = null;
        if (payload != null) {
            cached = AuthResult2.fromJson(payload);
            cached.setStatus(2);
            // A cached entry counts only for the same clientId, the same network type as now and a
            // future expiry; an expiry 1000 ms ahead returns it, one equal to the current time
            // does not.
            if (!(
                    clientId == null
                            || cached == null
                            || !clientId.equals(cached.getAppId())
                            || cached.getNetworkType() != CacheStore.getNetworkType()
                            || cached.getExpiryTimestamp() <= System.currentTimeMillis()
            )) {
                return cached;
            }
        }
        return null;
    }

    /**
     * Runs the token flow on a new AuthThread; if starting the thread fails, the error is
     * swallowed and the callback is never called.
     */
    private void startTokenThread(final ResultCallback<AuthResult2> callback) {
        try {
            AuthThread thread = new AuthThread(this, callback);
            thread.start();
        } catch (Throwable t) {
        }
    }

    /**
     * Takes the same steps as login: the code flow wrapped in a RetryCallback.
     */
    private void requestAccessToken(final ResultCallback<AuthResult2> callback) {
        authorize(new RetryCallback(this, callback), true);
    }

    public String toString() {
        return "AbstractOpe{clientId='" + this.clientId + "', clientSecret='" + this.clientSecret + "', operator='" + this.operator + "'}";
    }
}
