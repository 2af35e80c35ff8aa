/*
 * Reports a request's outcome with its id: a typed result, or a NeoRequestException on failure.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest;

import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoRequestException;

public interface Callback2<T> {
    void onSuccess(int requestId, T result);

    void onFailure(int requestId, NeoRequestException exception);
}
