package com.meituan.android.yoda.interfaces;

import android.support.annotation.NonNull;

import com.meituan.android.yoda.retrofit.Error;

/**
 * Answer of the verification service to one request: the result, or the error. A listener that
 * names the error onFailure gets it there.
 */
public interface RequestCallback<T> {

    void onSuccess(String requestCode, @NonNull T result);

    default void onError(String requestCode, @NonNull Error error) {
        onFailure(requestCode, error);
    }

    default void onFailure(String requestCode, @NonNull Error error) {
    }
}
