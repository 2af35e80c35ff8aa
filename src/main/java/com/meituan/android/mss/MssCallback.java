package com.meituan.android.mss;

/**
 * Result of an MSS operation: onSuccess with the result, or the error through onFailure (onError
 * is the same report under its other name). Uploads may also report progress in bytes.
 */
public interface MssCallback<T, E> {

    void onSuccess(T result);

    void onFailure(E error);

    default void onError(E error) {
        onFailure(error);
    }

    default void onProgress(long current, long total) {
    }
}
