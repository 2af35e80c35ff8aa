package com.meituan.ssologin.callback;

/**
 * Outcome of an SSO authorization: the ssoid and the first login type on success, or an error
 * code and message.
 */
public interface LoginCallback {
    void onSuccess(String ssoid, String firstLoginType);

    void onFailure(int code, String message);
}
