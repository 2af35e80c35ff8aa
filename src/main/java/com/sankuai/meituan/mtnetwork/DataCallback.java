package com.sankuai.meituan.mtnetwork;

/**
 * Result callback set on a request builder. A callback that is not a DataCallback2 hears of a
 * failure as onSuccess(null).
 */
public interface DataCallback<T> {
    void onSuccess(T response);
}
