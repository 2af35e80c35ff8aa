package com.meituan.passport.api;

/**
 * Result of one passport request: onSuccess with its data, or onFailed with the cause (which may
 * be null when there was nothing to ask).
 */
public interface ICallbackBase<T> {
    void onSuccess(T data);

    void onFailed(Throwable t);
}
