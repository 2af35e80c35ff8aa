package com.meituan.passport.api;

/**
 * Told whether a requested logout was carried out.
 */
public interface ILogoutCallback {
    void onSuccess();

    void onFailed();
}
