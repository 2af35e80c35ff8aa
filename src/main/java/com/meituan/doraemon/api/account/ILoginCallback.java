package com.meituan.doraemon.api.account;

/**
 * Outcome of a host login started by a mini app.
 */
public interface ILoginCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
