package com.meituan.doraemon.api.account;

/**
 * Outcome of a host logout started by a mini app.
 */
public interface ILogoutCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
