package com.meituan.passport.converter;

/**
 * Given the result of a passport request that succeeded.
 */
public interface SuccessCallback<T> {
    void onSuccess(T result);
}
