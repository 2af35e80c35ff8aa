package com.meituan.android.recce.bridge;

/**
 * Carries the asynchronous result of a bridge call back to JavaScript. A {@link CustomApi} method
 * that declares a parameter of this type receives the callback of the call.
 */
public interface JsCallback2 {

    void onSuccess(String data);

    void onFail(String message);

    void onFail(int code, String message, String data);
}
