package com.meituan.msi.api;

/**
 * Result of an adapter's work on behalf of an API call: the value, or a code and message.
 */
public interface Callback2<T> {

    void onSuccess(T result);

    void onFail(int code, String message);
}
